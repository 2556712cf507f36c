/*
 * Builds the fifteen-entry table of Seton_NameModelB placements, one for each card template, and
 * stores it in the static nameModelsb list for lookup by index. Coordinates come from the integer
 * resources card1_name1_x through card15_name1_y. Each card's colour string and font path match
 * the ones given to the same card in the other lists of this package, so a card keeps one colour
 * and font across all its texts. The field stays null until the constructor runs, and every new
 * instance swaps in a fresh list.
 */
package seton.foster.engagementinvitationcardmaker.dimention;

import android.content.Context;

import java.util.ArrayList;

import seton.foster.engagementinvitationcardmaker.R;
import seton.foster.engagementinvitationcardmaker.model.Seton_NameModelB;

public class Seton_BNameDimensions {
    /**
     * Position i belongs to card i+1; for example, index 1 is card 2 with "#ffffff", the
     * RougeScript font and 35.
     */
    public static ArrayList<Seton_NameModelB> nameModelsb;

    /**
     * Only the Context's resources are read; the constructor keeps no reference to the Context
     * itself.
     */
    public Seton_BNameDimensions(Context context) {

        // Assigning a new list instead of clearing the old one means any code still holding the
        // previous list keeps its fifteen entries unchanged.
        nameModelsb = new ArrayList<>();
        nameModelsb.add(new Seton_NameModelB(context.getResources().getInteger(R.integer.card1_name1_x), context.getResources().getInteger(R.integer.card1_name1_y), "#ffffff", "fonts/1_OratorStd.otf", 25));
        // Cards 2, 9 and 14 pass 35 here, above the 25 those cards get in the add, date and time
        // lists. The name2 list uses 35 for the same three cards.
        nameModelsb.add(new Seton_NameModelB(context.getResources().getInteger(R.integer.card2_name1_x), context.getResources().getInteger(R.integer.card2_name1_y), "#ffffff", "fonts/2_RougeScript-Regular.ttf",35));
        nameModelsb.add(new Seton_NameModelB(context.getResources().getInteger(R.integer.card3_name1_x), context.getResources().getInteger(R.integer.card3_name1_y), "#ffffff", "fonts/3_COPRGTL_0.TTF",25));
        nameModelsb.add(new Seton_NameModelB(context.getResources().getInteger(R.integer.card4_name1_x), context.getResources().getInteger(R.integer.card4_name1_y), "#ffffff", "fonts/4_GreatVibes-Regular.otf",25));
        nameModelsb.add(new Seton_NameModelB(context.getResources().getInteger(R.integer.card5_name1_x), context.getResources().getInteger(R.integer.card5_name1_y), "#ffffff", "fonts/5_Hagin.otf",25));
        nameModelsb.add(new Seton_NameModelB(context.getResources().getInteger(R.integer.card6_name1_x), context.getResources().getInteger(R.integer.card6_name1_y), "#d8a96c", "fonts/6_iskpota_0.ttf",25));
        nameModelsb.add(new Seton_NameModelB(context.getResources().getInteger(R.integer.card7_name1_x), context.getResources().getInteger(R.integer.card7_name1_y), "#000000", "fonts/7_SCRIPTBL_0.TTF",25));
        // Card 8 passes 30, the only value in this list besides 25 and the three 35 entries.
        nameModelsb.add(new Seton_NameModelB(context.getResources().getInteger(R.integer.card8_name1_x), context.getResources().getInteger(R.integer.card8_name1_y), "#000000", "fonts/8_GreatVibes-Regular.otf",30));
        nameModelsb.add(new Seton_NameModelB(context.getResources().getInteger(R.integer.card9_name1_x), context.getResources().getInteger(R.integer.card9_name1_y), "#f37466", "fonts/9_KaushanScript-Regular.ttf",35));
        nameModelsb.add(new Seton_NameModelB(context.getResources().getInteger(R.integer.card10_name1_x), context.getResources().getInteger(R.integer.card10_name1_y), "#ffffff", "fonts/10_Kingthings_Calligraphica_Light.ttf",25));

        nameModelsb.add(new Seton_NameModelB(context.getResources().getInteger(R.integer.card11_name1_x), context.getResources().getInteger(R.integer.card11_name1_y), "#5d799c", "fonts/11_Lustria-Regular.ttf",25));
        nameModelsb.add(new Seton_NameModelB(context.getResources().getInteger(R.integer.card12_name1_x), context.getResources().getInteger(R.integer.card12_name1_y), "#214759", "fonts/12_marguerite.ttf",25));
        nameModelsb.add(new Seton_NameModelB(context.getResources().getInteger(R.integer.card13_name1_x), context.getResources().getInteger(R.integer.card13_name1_y), "#d1a634", "fonts/13_GreatVibes-Regular.otf",25));
        nameModelsb.add(new Seton_NameModelB(context.getResources().getInteger(R.integer.card14_name1_x), context.getResources().getInteger(R.integer.card14_name1_y), "#d0912a", "fonts/14_AdobeGurmukhi-Regular.otf",35));
        // The last add puts card 15 at index 14, and reordering these lines would change which
        // template each index describes.
        nameModelsb.add(new Seton_NameModelB(context.getResources().getInteger(R.integer.card15_name1_x), context.getResources().getInteger(R.integer.card15_name1_y), "#da7981", "fonts/15_Archive.otf",25));

    }
}
