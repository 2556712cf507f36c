/*
 * Plain data holder for a name position (name_x, name_y), a size, and color and font strings, all
 * public and set by the constructor.
 */
package seton.foster.engagementinvitationcardmaker.model;

public class Seton_NameModelB {
    public float name_x, name_y;
    public int size;
    public String color, font;

    public Seton_NameModelB(float x, float y, String color, String font, int size) {
        this.name_x = x;
        this.name_y = y;
        this.size = size;
        this.color = color;
        this.font = font;
    }
}
