package app.io;

import m6.j_2;

public abstract class Base64 {

    public static final byte[] STANDARD_ALPHABET;

    static {
        // Reading the field makes sure j_2 is initialized first.
        j_2 ignored = j_2.d;
        // Standard alphabet, with '+' and '/' as the last two characters.
        STANDARD_ALPHABET = s4.e_2.g("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/").a;
        // Variant with '-' and '_' in place of '+' and '/'.
        s4.e_2.g("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-_");
    }
}
