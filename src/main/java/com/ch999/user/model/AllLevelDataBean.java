/*
 * Carries one level's display settings and turns its stored colour strings into colour ints on
 * demand. Each colour getter runs ColorParser on every call, passing a fixed per-field default as
 * the second argument. Nothing is cached, so a changed string shows on the next read. Image
 * strings and the two nested beans are returned exactly as held and stay null until something
 * assigns them.
 */
package com.ch999.user.model;

import android.graphics.Color;

import app.color.ColorParser;

/** One VIP level: its colours as the server sends them ("#RRGGBB") and as colour ints. */
public class AllLevelDataBean {
    private String backgroundColor;
    private String primaryColor;
    private String primaryTitleColor;
    private String activityBgImage;
    private PointsDataBean pointsData;
    private PointsMallDataBean pointsMallData;

    /** Null when the level has no background colour. */
    public Integer getBackgroundColorInt() {
        // The null-or-empty test runs before ColorParser, so an absent colour reaches the caller
        // as null and ColorParser only ever sees a non-empty string here.
        return backgroundColor == null || backgroundColor.isEmpty() ? null : ColorParser.parseColor(backgroundColor, Color.WHITE);
    }

    /**
     * Returns a primitive int, so unlike getBackgroundColorInt there is never a null result; the
     * primary and title colours share the same fixed default.
     */
    public int getPrimaryColorInt() {
        return ColorParser.parseColor(primaryColor, Color.parseColor("#333333"));
    }

    public int getPrimaryTitleColorInt() {
        return ColorParser.parseColor(primaryTitleColor, Color.parseColor("#333333"));
    }

    public String getActivityBgImage() {
        return activityBgImage;
    }

    public PointsDataBean getPointsData() {
        return pointsData;
    }

    public PointsMallDataBean getPointsMallData() {
        return pointsMallData;
    }

    /**
     * Colours and images for a level's points block; the button background and both tag ends share
     * one default, and the two text colours default to white.
     */
    public static class PointsDataBean {
        private String separateImage;
        private String leftBackgroundImage;
        private String rightBackgroundImage;
        private String rightIcon;
        private String buttonBgColor;
        private String buttonTextColor;
        private String tagStartColor;
        private String tagEndColor;
        private String tagTextColor;

        public String getSeparateImage() {
            return separateImage;
        }

        public String getLeftBackgroundImage() {
            return leftBackgroundImage;
        }

        public String getRightBackgroundImage() {
            return rightBackgroundImage;
        }

        public String getRightIcon() {
            return rightIcon;
        }

        public int getButtonBgColorInt() {
            return ColorParser.parseColor(buttonBgColor, Color.parseColor("#F21C1C"));
        }

        public int getButtonTextColorInt() {
            return ColorParser.parseColor(buttonTextColor, Color.WHITE);
        }

        public int getTagStartColorInt() {
            return ColorParser.parseColor(tagStartColor, Color.parseColor("#F21C1C"));
        }

        public int getTagEndColorInt() {
            return ColorParser.parseColor(tagEndColor, Color.parseColor("#F21C1C"));
        }

        public int getTagTextColorInt() {
            return ColorParser.parseColor(tagTextColor, Color.WHITE);
        }
    }

    public static class PointsMallDataBean {
        private String backgroundImage;

        public String getBackgroundImage() {
            return backgroundImage;
        }
    }
}
