/*
 * Builds fifteen Seton_DateModel entries, one for each card template, and keeps them in the static
 * dateModels list, where list position stands for the card number minus one. For each card the
 * constructor reads x and y from the integer resources card1_date_x through card15_date_y, then
 * adds a colour string, a font path and a final number. The colours and fonts repeat the per-card
 * choices of the sibling lists. The last numbers are identical, entry for entry, to those in the
 * time list. The list is null until a constructor call fills it.
 */
package seton.foster.engagementinvitationcardmaker.dimention;

import android.content.Context;

import java.util.ArrayList;

import seton.foster.engagementinvitationcardmaker.R;
import seton.foster.engagementinvitationcardmaker.model.Seton_DateModel;

public class Seton_DateDimensions {
    /**
     * Shared across all instances and public, so whichever construction ran most recently decides
     * what every reader sees.
     */
    public static ArrayList<Seton_DateModel> dateModels;

    public Seton_DateDimensions(Context context) {
      // A new list is assigned on every construction, so building a second instance replaces the
      // earlier list rather than appending another fifteen entries.
      dateModels = new ArrayList<>();
        dateModels.add(new Seton_DateModel(context.getResources().getInteger(R.integer.card1_date_x),context.getResources().getInteger(R.integer.card1_date_y),"#ffffff","fonts/1_OratorStd.otf",25));
        dateModels.add(new Seton_DateModel(context.getResources().getInteger(R.integer.card2_date_x),context.getResources().getInteger(R.integer.card2_date_y),"#ffffff","fonts/2_RougeScript-Regular.ttf",25));
        dateModels.add(new Seton_DateModel(context.getResources().getInteger(R.integer.card3_date_x),context.getResources().getInteger(R.integer.card3_date_y),"#ffffff","fonts/3_COPRGTL_0.TTF",25));
        dateModels.add(new Seton_DateModel(context.getResources().getInteger(R.integer.card4_date_x),context.getResources().getInteger(R.integer.card4_date_y),"#ffffff","fonts/4_GreatVibes-Regular.otf",25));
        dateModels.add(new Seton_DateModel(context.getResources().getInteger(R.integer.card5_date_x),context.getResources().getInteger(R.integer.card5_date_y),"#ffffff","fonts/5_Hagin.otf",25));
        dateModels.add(new Seton_DateModel(context.getResources().getInteger(R.integer.card6_date_x),context.getResources().getInteger(R.integer.card6_date_y),"#d8a96c","fonts/6_iskpota_0.ttf",25));
        dateModels.add(new Seton_DateModel(context.getResources().getInteger(R.integer.card7_date_x),context.getResources().getInteger(R.integer.card7_date_y),"#000000","fonts/7_SCRIPTBL_0.TTF",25));
        dateModels.add(new Seton_DateModel(context.getResources().getInteger(R.integer.card8_date_x),context.getResources().getInteger(R.integer.card8_date_y),"#000000","fonts/8_GreatVibes-Regular.otf",30));
        dateModels.add(new Seton_DateModel(context.getResources().getInteger(R.integer.card9_date_x),context.getResources().getInteger(R.integer.card9_date_y),"#f37466","fonts/9_KaushanScript-Regular.ttf",25));
        // Card 10 passes 20 here, while the add and both name lists give card 10 a 25; the time
        // list also uses 20.
        dateModels.add(new Seton_DateModel(context.getResources().getInteger(R.integer.card10_date_x),context.getResources().getInteger(R.integer.card10_date_y),"#ffffff","fonts/10_Kingthings_Calligraphica_Light.ttf",20));

        // Cards 11, 12, 13 and 15 use 20, and card 14 alone keeps 25 among the last five.
        dateModels.add(new Seton_DateModel(context.getResources().getInteger(R.integer.card11_date_x),context.getResources().getInteger(R.integer.card11_date_y),"#5d799c","fonts/11_Lustria-Regular.ttf",20));
        dateModels.add(new Seton_DateModel(context.getResources().getInteger(R.integer.card12_date_x),context.getResources().getInteger(R.integer.card12_date_y),"#214759","fonts/12_marguerite.ttf",20));
        dateModels.add(new Seton_DateModel(context.getResources().getInteger(R.integer.card13_date_x),context.getResources().getInteger(R.integer.card13_date_y),"#d1a634","fonts/13_GreatVibes-Regular.otf",20));
        dateModels.add(new Seton_DateModel(context.getResources().getInteger(R.integer.card14_date_x),context.getResources().getInteger(R.integer.card14_date_y),"#d0912a","fonts/14_AdobeGurmukhi-Regular.otf",25));
        // Card 15 sits at index 14, the final slot, so dateModels always ends up with exactly 15
        // entries after construction.
        dateModels.add(new Seton_DateModel(context.getResources().getInteger(R.integer.card15_date_x),context.getResources().getInteger(R.integer.card15_date_y),"#da7981","fonts/15_Archive.otf",20));

    }
}
