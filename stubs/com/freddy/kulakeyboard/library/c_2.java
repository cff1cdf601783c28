// Stand-in for the keyboard library's panel interface (com.freddy.kulakeyboard, not served by any
// registry): the members that the app's panels override.
package com.freddy.kulakeyboard.library;

public interface c_2 {
    int getPanelHeight();

    void reset();
}
