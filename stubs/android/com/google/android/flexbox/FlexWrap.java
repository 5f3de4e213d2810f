// Stand-in for flexbox's FlexWrap (com.google.android.flexbox): the wrap constant the app uses.
package com.google.android.flexbox;

public @interface FlexWrap {
    int WRAP = 1;
}
