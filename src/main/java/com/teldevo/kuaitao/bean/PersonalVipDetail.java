package com.teldevo.kuaitao.bean;

import com.google.gson.annotations.SerializedName;
import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.util.List;

/**
 * 会员页：三种会员卡（vip）各自的价格档位和特权，以及对应的三份头部资料（userData）；颜色为不带 # 的十六进制
 */
public class PersonalVipDetail extends BaseResp {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * vip and userData are paired by position: userData entry i is the header for card i. Both
         * lists must keep the same order and length.
         */
        private List<VipBean> vip;
        private List<UserDataBean> userData;
        private String membershiplevel;

        public List<VipBean> getVip() {
            return vip;
        }

        public List<UserDataBean> getUserData() {
            return userData;
        }

        public String getMembershiplevel() {
            return membershiplevel;
        }

        /**
         * One membership card, with its price tiers in vipType and its perks in vipRule.
         */
        public static class VipBean {
            private String cardCode;
            private String cardName;
            private List<VipTypeBean> vipType;
            private List<VipRuleBean> vipRule;

            public String getCardCode() {
                return cardCode;
            }

            public String getCardName() {
                return cardName;
            }

            public List<VipTypeBean> getVipType() {
                return vipType;
            }

            public List<VipRuleBean> getVipRule() {
                return vipRule;
            }

            /**
             * One price tier of a card. price, originalprice, discount and average are display
             * strings, and no arithmetic is done on them here.
             */
            public static class VipTypeBean {
                private String code;
                private String price;
                private String discountId;
                private String openingTime;
                /**
                 * 列表中选中的档位
                 */
                private boolean opening;
                /**
                 * fontColor, background and the UserDataBean colors are hex without '#'. Prepend
                 * it before parsing, so "FF6600" becomes "#FF6600".
                 */
                private String fontColor;
                private String title;
                private String subtitle;
                private String originalprice;
                private String discount;
                private String average;
                private String background;
                private String selectIcon;

                public String getCode() {
                    return code;
                }

                public String getPrice() {
                    return price;
                }

                public String getDiscountId() {
                    return discountId;
                }

                public String getOpeningTime() {
                    return openingTime;
                }

                public boolean isOpening() {
                    return opening;
                }

                /**
                 * The only setter in VipTypeBean. The selected tier is the one piece of state the
                 * client changes after parsing.
                 */
                public void setOpening(boolean opening) {
                    this.opening = opening;
                }

                public String getFontColor() {
                    return fontColor;
                }

                public String getTitle() {
                    return title;
                }

                public String getSubtitle() {
                    return subtitle;
                }

                public String getOriginalprice() {
                    return originalprice;
                }

                public String getDiscount() {
                    return discount;
                }

                public String getAverage() {
                    return average;
                }

                public String getBackground() {
                    return background;
                }

                public String getSelectIcon() {
                    return selectIcon;
                }
            }

            /**
             * One perk line shown for a card: an icon, a main title and a subtitle.
             */
            public static class VipRuleBean {
                private String icon;
                private String maintitle;
                private String subtitle;

                public String getIcon() {
                    return icon;
                }

                public String getMaintitle() {
                    return maintitle;
                }

                public String getSubtitle() {
                    return subtitle;
                }
            }
        }

        /**
         * Header data for one card, matched to vip by index.
         */
        public static class UserDataBean {
            private String vipBackground;
            private String headPortrait;
            private String title;
            private String name;
            private String subsetTitle;
            /**
             * The response key is status. It is held as statusX and read through getStatusX, so
             * renaming the field keeps the mapping.
             */
            @SerializedName("status")
            private String statusX;
            private String color;
            private String level;
            private String experience_name;
            private String experience;
            private String font_color;

            public String getVipBackground() {
                return vipBackground;
            }

            public String getHeadPortrait() {
                return headPortrait;
            }

            public String getTitle() {
                return title;
            }

            public String getName() {
                return name;
            }

            public String getSubsetTitle() {
                return subsetTitle;
            }

            public String getStatusX() {
                return statusX;
            }

            public String getColor() {
                return color;
            }

            public String getLevel() {
                return level;
            }

            public String getExperience_name() {
                return experience_name;
            }

            public String getExperience() {
                return experience;
            }

            public String getFont_color() {
                return font_color;
            }
        }
    }
}
