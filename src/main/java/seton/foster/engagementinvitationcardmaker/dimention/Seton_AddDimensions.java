/*
 * Builds a table of fifteen Seton_AddModel entries, one for each card template, and publishes it
 * through the static addModels list so other code can read entries by position. For each card the
 * constructor reads x and y from the integer resources card1_add_x through card15_add_y. It pairs
 * them with a hex colour string, a path under fonts/ and a final number. The list is null until an
 * instance has been built, so readers depend on the constructor having run first.
 */
package seton.foster.engagementinvitationcardmaker.dimention;

import android.content.Context;

import java.util.ArrayList;

import seton.foster.engagementinvitationcardmaker.R;
import seton.foster.engagementinvitationcardmaker.model.Seton_AddModel;

public class Seton_AddDimensions {
  /**
   * Index i holds card i+1; for example, index 5 is card 6 with "#d8a96c" and a last argument of
   * 25. The field is public and not final, so any code can replace or change it.
   */
  public static ArrayList<Seton_AddModel> addModels;

    /**
     * The constructor only reads resources from the Context and keeps no reference to it, because
     * the models receive plain ints and strings.
     */
    public Seton_AddDimensions(Context context) {
        // This sets the shared static field, so building a second instance discards the first
        // list rather than adding to it.
        addModels = new ArrayList<>();
        // Each line calls getResources twice, once for x and once for y. The order of the add
        // calls fixes which card each index means, so inserting a line shifts every later card by
        // one.
        addModels.add(new Seton_AddModel(context.getResources().getInteger(R.integer.card1_add_x),context.getResources().getInteger(R.integer.card1_add_y),"#ffffff","fonts/1_OratorStd.otf",25));
        addModels.add(new Seton_AddModel(context.getResources().getInteger(R.integer.card2_add_x),context.getResources().getInteger(R.integer.card2_add_y),"#ffffff","fonts/2_RougeScript-Regular.ttf",25));
        addModels.add(new Seton_AddModel(context.getResources().getInteger(R.integer.card3_add_x),context.getResources().getInteger(R.integer.card3_add_y),"#ffffff","fonts/3_COPRGTL_0.TTF",25));
        addModels.add(new Seton_AddModel(context.getResources().getInteger(R.integer.card4_add_x),context.getResources().getInteger(R.integer.card4_add_y),"#ffffff","fonts/4_GreatVibes-Regular.otf",25));
        addModels.add(new Seton_AddModel(context.getResources().getInteger(R.integer.card5_add_x),context.getResources().getInteger(R.integer.card5_add_y),"#ffffff","fonts/5_Hagin.otf",25));
        addModels.add(new Seton_AddModel(context.getResources().getInteger(R.integer.card6_add_x),context.getResources().getInteger(R.integer.card6_add_y),"#d8a96c","fonts/6_iskpota_0.ttf",25));
        addModels.add(new Seton_AddModel(context.getResources().getInteger(R.integer.card7_add_x),context.getResources().getInteger(R.integer.card7_add_y),"#000000","fonts/7_SCRIPTBL_0.TTF",25));
        addModels.add(new Seton_AddModel(context.getResources().getInteger(R.integer.card8_add_x),context.getResources().getInteger(R.integer.card8_add_y),"#000000","fonts/8_GreatVibes-Regular.otf",30));
        addModels.add(new Seton_AddModel(context.getResources().getInteger(R.integer.card9_add_x),context.getResources().getInteger(R.integer.card9_add_y),"#f37466","fonts/9_KaushanScript-Regular.ttf",25));
        addModels.add(new Seton_AddModel(context.getResources().getInteger(R.integer.card10_add_x),context.getResources().getInteger(R.integer.card10_add_y),"#ffffff","fonts/10_Kingthings_Calligraphica_Light.ttf",25));

        // Cards 11, 12, 13 and 15 pass 20 as the last argument. Most earlier cards use 25, and
        // card 8 is the only one in this list with 30.
        addModels.add(new Seton_AddModel(context.getResources().getInteger(R.integer.card11_add_x),context.getResources().getInteger(R.integer.card11_add_y),"#5d799c","fonts/11_Lustria-Regular.ttf",20));
        addModels.add(new Seton_AddModel(context.getResources().getInteger(R.integer.card12_add_x),context.getResources().getInteger(R.integer.card12_add_y),"#214759","fonts/12_marguerite.ttf",20));
        addModels.add(new Seton_AddModel(context.getResources().getInteger(R.integer.card13_add_x),context.getResources().getInteger(R.integer.card13_add_y),"#d1a634","fonts/13_GreatVibes-Regular.otf",20));
        addModels.add(new Seton_AddModel(context.getResources().getInteger(R.integer.card14_add_x),context.getResources().getInteger(R.integer.card14_add_y),"#d0912a","fonts/14_AdobeGurmukhi-Regular.otf",25));
        // Card 15 lands at index 14, so the list size is 15, and asking addModels for index 15 or
        // higher throws IndexOutOfBoundsException.
        addModels.add(new Seton_AddModel(context.getResources().getInteger(R.integer.card15_add_x),context.getResources().getInteger(R.integer.card15_add_y),"#da7981","fonts/15_Archive.otf",20));

    }
}
