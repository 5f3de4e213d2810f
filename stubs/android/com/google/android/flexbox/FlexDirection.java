// Stand-in for flexbox's FlexDirection (com.google.android.flexbox): the direction constant the app uses.
package com.google.android.flexbox;

public @interface FlexDirection {
    int ROW = 0;
}
