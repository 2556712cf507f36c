/*
 * Fills the static nameModels list with fifteen Seton_NameModelG entries, one for each card
 * template, indexed by card number minus one. Each entry takes its x and y from the integer
 * resources card1_name2_x through card15_name2_y, plus a colour string, a font path and a final
 * number. These match the same card's values in the name1 list, so the two name entries of one
 * card share colour, font and that number and differ only in their resource coordinates. Nothing
 * is loaded until the constructor is called.
 */
package seton.foster.engagementinvitationcardmaker.dimention;

import android.content.Context;

import java.util.ArrayList;

import seton.foster.engagementinvitationcardmaker.R;
import seton.foster.engagementinvitationcardmaker.model.Seton_NameModelG;

public class Seton_GNameDimensions
{
    /**
     * Public, static and mutable: null before the first construction, then replaced by each later
     * one.
     */
    public static ArrayList<Seton_NameModelG> nameModels;
    /**
     * The Context serves only to look up resources, and no reference to it outlives the call.
     */
    public Seton_GNameDimensions(Context context) {

       // A fresh list is assigned each time, so repeated construction never grows it past fifteen
       // entries.
       nameModels = new ArrayList<>();

        nameModels.add(new Seton_NameModelG(context.getResources().getInteger(R.integer.card1_name2_x), context.getResources().getInteger(R.integer.card1_name2_y), "#ffffff", "fonts/1_OratorStd.otf", 25));
        // The argument list wraps onto the next line, but this is still one add for card 2 with
        // "#ffffff" and 35.
        nameModels.add(new Seton_NameModelG(context.getResources().getInteger(R.integer.card2_name2_x), context.getResources().getInteger(R.integer.card2_name2_y), "#ffffff", "fonts/2_RougeScript-Regular.ttf"
                , 35));
        nameModels.add(new Seton_NameModelG(context.getResources().getInteger(R.integer.card3_name2_x), context.getResources().getInteger(R.integer.card3_name2_y), "#ffffff", "fonts/3_COPRGTL_0.TTF", 25));
        nameModels.add(new Seton_NameModelG(context.getResources().getInteger(R.integer.card4_name2_x), context.getResources().getInteger(R.integer.card4_name2_y), "#ffffff", "fonts/4_GreatVibes-Regular.otf", 25));
        nameModels.add(new Seton_NameModelG(context.getResources().getInteger(R.integer.card5_name2_x), context.getResources().getInteger(R.integer.card5_name2_y), "#ffffff", "fonts/5_Hagin.otf", 25));
        nameModels.add(new Seton_NameModelG(context.getResources().getInteger(R.integer.card6_name2_x), context.getResources().getInteger(R.integer.card6_name2_y), "#d8a96c", "fonts/6_iskpota_0.ttf", 25));
        nameModels.add(new Seton_NameModelG(context.getResources().getInteger(R.integer.card7_name2_x), context.getResources().getInteger(R.integer.card7_name2_y), "#000000", "fonts/7_SCRIPTBL_0.TTF", 25));
        nameModels.add(new Seton_NameModelG(context.getResources().getInteger(R.integer.card8_name2_x), context.getResources().getInteger(R.integer.card8_name2_y), "#000000", "fonts/8_GreatVibes-Regular.otf", 30));
        nameModels.add(new Seton_NameModelG(context.getResources().getInteger(R.integer.card9_name2_x), context.getResources().getInteger(R.integer.card9_name2_y), "#f37466", "fonts/9_KaushanScript-Regular.ttf",35));
        // Card 10's call also wraps; its font path and 25 on the next line belong to this same
        // add.
        nameModels.add(new Seton_NameModelG(context.getResources().getInteger(R.integer.card10_name2_x), context.getResources().getInteger(R.integer.card10_name2_y), "#ffffff",
                "fonts/10_Kingthings_Calligraphica_Light.ttf", 25));

        nameModels.add(new Seton_NameModelG(context.getResources().getInteger(R.integer.card11_name2_x), context.getResources().getInteger(R.integer.card11_name2_y), "#5d799c", "fonts/11_Lustria-Regular.ttf", 25));
        nameModels.add(new Seton_NameModelG(context.getResources().getInteger(R.integer.card12_name2_x), context.getResources().getInteger(R.integer.card12_name2_y), "#214759", "fonts/12_marguerite.ttf", 25));
        nameModels.add(new Seton_NameModelG(context.getResources().getInteger(R.integer.card13_name2_x), context.getResources().getInteger(R.integer.card13_name2_y), "#d1a634", "fonts/13_GreatVibes-Regular.otf", 25));
        nameModels.add(new Seton_NameModelG(context.getResources().getInteger(R.integer.card14_name2_x), context.getResources().getInteger(R.integer.card14_name2_y), "#d0912a", "fonts/14_AdobeGurmukhi-Regular.otf", 35));
        // Card 15 is added last at index 14, and moving any of these lines would shift the card
        // each index refers to.
        nameModels.add(new Seton_NameModelG(context.getResources().getInteger(R.integer.card15_name2_x), context.getResources().getInteger(R.integer.card15_name2_y), "#da7981", "fonts/15_Archive.otf", 25));

    }
}
