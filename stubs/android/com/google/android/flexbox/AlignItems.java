// Stand-in for flexbox's AlignItems (com.google.android.flexbox): the alignment constant the app uses.
package com.google.android.flexbox;

public @interface AlignItems {
    int STRETCH = 4;
}
