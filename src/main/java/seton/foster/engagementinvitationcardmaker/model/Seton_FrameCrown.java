/*
 * Pairs a frame path string with a boxed Boolean availability flag, which may be null, set once by
 * the constructor.
 */
package seton.foster.engagementinvitationcardmaker.model;

public class Seton_FrameCrown {
    public String FramePath;
    public Boolean IsAvailable;

    public Seton_FrameCrown(String FramePath, Boolean IsAvailable) {
        this.FramePath = FramePath;
        this.IsAvailable = IsAvailable;
    }
}
