// Stand-in for the flow-layout library's adapter (com.example.library, not served by any registry):
// holds the items and builds one view per item for AutoFlowLayout.
package com.example.library;

import android.view.View;

import java.util.List;

public abstract class b_2<T> {
    private final List<T> list;

    public b_2(List<T> list) {
        this.list = list;
    }

    public int getCount() {
        return list == null ? 0 : list.size();
    }

    public abstract View c(int position);
}
