/*
 * Stores the page as its own context right after super.onCreate, for subclasses to use. Nothing
 * here calls findViewById(), setUp() or refreshView(), so a subclass decides when they run. The
 * no-argument findViewById() is a separate overload beside Activity's findViewById(int).
 */
package com.ch999.jiujibase.view;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base page: subclasses look up their views in findViewById(), wire data in setUp() and redraw in
 * refreshView(); context is the page itself from onCreate on.
 */
public abstract class JiujiBaseActivity extends AppCompatActivity {
    protected Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
    }

    public abstract void findViewById();

    public abstract void setUp();

    public abstract void refreshView();
}
