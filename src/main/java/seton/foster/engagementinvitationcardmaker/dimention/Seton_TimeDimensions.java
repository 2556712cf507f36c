/*
 * Builds fifteen Seton_TimeModel entries, one for each card template, and exposes them through the
 * static timeModels list, where index 0 is card 1 and index 14 is card 15. The x and y values come
 * from the integer resources card1_time_x through card15_time_y. Each colour string, font path and
 * final number is the same as in the date list for the same card. The list stays null until the
 * constructor has run.
 */
package seton.foster.engagementinvitationcardmaker.dimention;

import android.content.Context;

import java.util.ArrayList;

import seton.foster.engagementinvitationcardmaker.R;
import seton.foster.engagementinvitationcardmaker.model.Seton_TimeModel;

public class Seton_TimeDimensions {
    /**
     * Public and reassignable, so the latest construction or any outside assignment decides its
     * contents.
     */
    public static ArrayList<Seton_TimeModel> timeModels;

    /**
     * Reads integers through the Context's resources and does not hold on to the Context.
     */
    public Seton_TimeDimensions(Context context) {
       // Assigning a new list instead of adding to an old one keeps the size at fifteen however
       // many instances are built.
       timeModels=new ArrayList<>();

        timeModels.add(new Seton_TimeModel(context.getResources().getInteger(R.integer.card1_time_x),context.getResources().getInteger(R.integer.card1_time_y),"#ffffff","fonts/1_OratorStd.otf",25));
        timeModels.add(new Seton_TimeModel(context.getResources().getInteger(R.integer.card2_time_x),context.getResources().getInteger(R.integer.card2_time_y),"#ffffff","fonts/2_RougeScript-Regular.ttf",25));
        timeModels.add(new Seton_TimeModel(context.getResources().getInteger(R.integer.card3_time_x),context.getResources().getInteger(R.integer.card3_time_y),"#ffffff","fonts/3_COPRGTL_0.TTF",25));
        timeModels.add(new Seton_TimeModel(context.getResources().getInteger(R.integer.card4_time_x),context.getResources().getInteger(R.integer.card4_time_y),"#ffffff","fonts/4_GreatVibes-Regular.otf",25));
        timeModels.add(new Seton_TimeModel(context.getResources().getInteger(R.integer.card5_time_x),context.getResources().getInteger(R.integer.card5_time_y),"#ffffff","fonts/5_Hagin.otf",25));
        timeModels.add(new Seton_TimeModel(context.getResources().getInteger(R.integer.card6_time_x),context.getResources().getInteger(R.integer.card6_time_y),"#d8a96c","fonts/6_iskpota_0.ttf",25));
        timeModels.add(new Seton_TimeModel(context.getResources().getInteger(R.integer.card7_time_x),context.getResources().getInteger(R.integer.card7_time_y),"#000000","fonts/7_SCRIPTBL_0.TTF",25));
        // Card 8 passes 30 here, as it does in all five lists of this package.
        timeModels.add(new Seton_TimeModel(context.getResources().getInteger(R.integer.card8_time_x),context.getResources().getInteger(R.integer.card8_time_y),"#000000","fonts/8_GreatVibes-Regular.otf",30));
        timeModels.add(new Seton_TimeModel(context.getResources().getInteger(R.integer.card9_time_x),context.getResources().getInteger(R.integer.card9_time_y),"#f37466","fonts/9_KaushanScript-Regular.ttf",25));
        // Card 10 passes 20, matching the date list and lower than the 25 it gets in the add and
        // name lists.
        timeModels.add(new Seton_TimeModel(context.getResources().getInteger(R.integer.card10_time_x),context.getResources().getInteger(R.integer.card10_time_y),"#ffffff","fonts/10_Kingthings_Calligraphica_Light.ttf",20));

        timeModels.add(new Seton_TimeModel(context.getResources().getInteger(R.integer.card11_time_x),context.getResources().getInteger(R.integer.card11_time_y),"#5d799c","fonts/11_Lustria-Regular.ttf",20));
        timeModels.add(new Seton_TimeModel(context.getResources().getInteger(R.integer.card12_time_x),context.getResources().getInteger(R.integer.card12_time_y),"#214759","fonts/12_marguerite.ttf",20));
        timeModels.add(new Seton_TimeModel(context.getResources().getInteger(R.integer.card13_time_x),context.getResources().getInteger(R.integer.card13_time_y),"#d1a634","fonts/13_GreatVibes-Regular.otf",20));
        timeModels.add(new Seton_TimeModel(context.getResources().getInteger(R.integer.card14_time_x),context.getResources().getInteger(R.integer.card14_time_y),"#d0912a","fonts/14_AdobeGurmukhi-Regular.otf",25));
        // Card 15 fills index 14, the last of the fifteen slots, with "#da7981" and 20.
        timeModels.add(new Seton_TimeModel(context.getResources().getInteger(R.integer.card15_time_x),context.getResources().getInteger(R.integer.card15_time_y),"#da7981","fonts/15_Archive.otf",20));

    }
}
