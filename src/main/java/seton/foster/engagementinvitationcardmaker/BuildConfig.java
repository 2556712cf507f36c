package seton.foster.engagementinvitationcardmaker;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
