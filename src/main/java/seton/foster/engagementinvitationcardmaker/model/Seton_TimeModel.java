/*
 * Plain data holder for a time position (time_x, time_y), a size, and color and font strings, all
 * public and set by the constructor.
 */
package seton.foster.engagementinvitationcardmaker.model;

public class Seton_TimeModel {
    public float time_x, time_y;
    public int size;
    public String color, font;

    public Seton_TimeModel(float x, float y, String color, String font, int size) {
        this.time_x = x;
        this.time_y = y;
        this.size = size;
        this.color = color;
        this.font = font;
    }
}
