/*
 * Read-only beans for the product page's uncached data. Every field has only a getter except
 * selectRecoverBean's selected flag, which can be changed in place. Object and list fields stay
 * null when never assigned, so each level needs a null check, from tradeIn down to its options.
 */
package com.ch999.product.data;

import java.util.List;

/** The product page's uncached part: trade-in options, the pop link, spec texts. */
public class DetailNoCacheEntity {
    private TradeInBean tradeIn;
    private String popLink;
    private List<SkuTextBean> skuTexts;

    public TradeInBean getTradeIn() {
        return tradeIn;
    }

    public String getPopLink() {
        return popLink;
    }

    public List<SkuTextBean> getSkuTexts() {
        return skuTexts;
    }

    public static class TradeInBean {
        private String title;
        private tradeInOptionBean tradeInOption;

        public String getTitle() {
            return title;
        }

        public tradeInOptionBean getTradeInOption() {
            return tradeInOption;
        }

        public static class tradeInOptionBean {
            /**
             * Options in the order held; each reports its label, whether it is chosen, and its
             * value flag.
             */
            private List<selectRecoverBean> selectRecover;

            public List<selectRecoverBean> getSelectRecover() {
                return selectRecover;
            }

            public static class selectRecoverBean {
                private String label;
                /**
                 * A primitive, so false until set and never null; setSelected is the only mutator
                 * in these beans.
                 */
                private boolean selected;
                /** true: the option that trades an old device in. */
                private boolean value;

                public String getLabel() {
                    return label;
                }

                public boolean isSelected() {
                    return selected;
                }

                public void setSelected(boolean selected) {
                    this.selected = selected;
                }

                public boolean isValue() {
                    return value;
                }
            }
        }
    }

    /**
     * Holds a single remind flag, false unless assigned, read through isRemind.
     */
    public static class CityStockBean {
        private boolean remind;

        public boolean isRemind() {
            return remind;
        }
    }

    /** An extra text after a spec value (text) and a tip under it (tips). */
    public static class SkuTextBean {
        /**
         * All three strings are null when never assigned.
         */
        private String value;
        private String text;
        private String tips;

        public String getValue() {
            return value;
        }

        public String getText() {
            return text;
        }

        public String getTips() {
            return tips;
        }
    }
}
