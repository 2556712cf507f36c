/*
 * Plain data holder for a point (add_x, add_y), an integer size and color and font strings. The
 * constructor sets every public field once, and any code can change them afterwards.
 */
package seton.foster.engagementinvitationcardmaker.model;

public class Seton_AddModel {
    public float add_x, add_y;
    public int size;
    public String color, font;

    public Seton_AddModel(float add_x, float add_y, String color, String font, int size) {
        this.add_x = add_x;
        this.add_y = add_y;
        this.size = size;
        this.color = color;
        this.font = font;
    }
}
