/*
 * Plain data holder for a point (date_x, date_y), a size, and color and font strings. The
 * constructor takes int coordinates and widens them into the float fields.
 */
package seton.foster.engagementinvitationcardmaker.model;

public class Seton_DateModel {
    public float date_x, date_y;
    public int size;
    public String color, font;

    public Seton_DateModel(int date_x, int date_y, String color, String font, int size) {
        this.date_x = date_x;
        this.date_y = date_y;
        this.size = size;
        this.color = color;
        this.font = font;
    }
}
