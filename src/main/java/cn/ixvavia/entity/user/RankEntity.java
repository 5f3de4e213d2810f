/*
 * Holds one membership rank: an id, name and type, a spending band from FloorAmount to TopAmount,
 * a whole-number discount, a point flag, icon and background references, and two nested lists.
 * MyRankTQ holds benefit lines, each an icon with a description, and Ranks holds every rank as a
 * name, icon and Sort number. Nothing here sorts Ranks, checks that the band is ordered, or ties
 * the outer RankName to any entry of Ranks; callers read the lists through the getters, which
 * return the stored lists themselves.
 */
package cn.ixvavia.entity.user;

import java.util.List;

public class RankEntity {

    /**
     * SysNo : 5
     * RankName : 订货客
     * RankType : 1
     * FloorAmount : 0.0
     * TopAmount : 100.0
     * DiscountPercent : 91
     * CanGetPoint : 1
     * Icon :
     * RankBackground :
     * MyRankTQ : [{"TQIcon":"","RankDisc":""},{"TQIcon":"","RankDisc":"多梯级消费，积分多-多多"}]
     * Ranks : [{"Sort":1,"RankName":"DingHuoK","RankIcon":""},{"Sort":2,"RankName":"PiFa","RankIcon":""},{"Sort":3,"RankName":"Support","RankIcon":""},{"Sort":4,"RankName":"XianJin","RankIcon":""}]
     */

    private int SysNo;
    private String RankName;
    private int RankType;
    /**
     * The band bounds are doubles, so a decimal amount like 0.1 is held only approximately;
     * nothing here says whether TopAmount itself lies inside the band.
     */
    private double FloorAmount;
    private double TopAmount;
    /**
     * An int, so fractional percentages cannot be held; no method converts it into a multiplier.
     */
    private int DiscountPercent;
    /**
     * Used as a flag in the sample (1); nothing here limits it to 0 or 1.
     */
    private int CanGetPoint;
    private String Icon;
    private String RankBackground;
    /**
     * Null until set; the sample carries two entries, each with an icon reference and a
     * description that may be empty.
     */
    private List<MyRankTQBean> MyRankTQ;
    /**
     * Kept in the order it was set with; each entry carries its own Sort value, so a caller that
     * needs ranks in order must sort by that.
     */
    private List<RanksBean> Ranks;

    public int getSysNo() {
        return SysNo;
    }

    public void setSysNo(int sysNo) {
        SysNo = sysNo;
    }

    public String getRankName() {
        return RankName;
    }

    public void setRankName(String rankName) {
        RankName = rankName;
    }

    public int getRankType() {
        return RankType;
    }

    public void setRankType(int rankType) {
        RankType = rankType;
    }

    public double getFloorAmount() {
        return FloorAmount;
    }

    public void setFloorAmount(double floorAmount) {
        FloorAmount = floorAmount;
    }

    public double getTopAmount() {
        return TopAmount;
    }

    public void setTopAmount(double topAmount) {
        TopAmount = topAmount;
    }

    public int getDiscountPercent() {
        return DiscountPercent;
    }

    public void setDiscountPercent(int discountPercent) {
        DiscountPercent = discountPercent;
    }

    public int getCanGetPoint() {
        return CanGetPoint;
    }

    public void setCanGetPoint(int canGetPoint) {
        CanGetPoint = canGetPoint;
    }

    public String getIcon() {
        return Icon;
    }

    public void setIcon(String icon) {
        Icon = icon;
    }

    public String getRankBackground() {
        return RankBackground;
    }

    public void setRankBackground(String rankBackground) {
        RankBackground = rankBackground;
    }

    public List<MyRankTQBean> getMyRankTQ() {
        return MyRankTQ;
    }

    public void setMyRankTQ(List<MyRankTQBean> myRankTQ) {
        MyRankTQ = myRankTQ;
    }

    public List<RanksBean> getRanks() {
        return Ranks;
    }

    public void setRanks(List<RanksBean> ranks) {
        Ranks = ranks;
    }

    /**
     * One benefit line of a rank: two text fields that may be empty, as the sample shows.
     */
    public static class MyRankTQBean {
        /**
         * TQIcon :
         * RankDisc :
         */

        private String TQIcon;
        private String RankDisc;

        public String getRankDisc() {
            return RankDisc;
        }

        public void setRankDisc(String rankDisc) {
            RankDisc = rankDisc;
        }

        public String getTQIcon() {
            return TQIcon;
        }

        /**
         * The parameter is spelled tqIcon, but the value lands in TQIcon unchanged.
         */
        public void setTQIcon(String tqIcon) {
            TQIcon = tqIcon;
        }
    }

    /**
     * One entry of the full rank list; its RankName is a separate field from the outer class's
     * RankName.
     */
    public static class RanksBean {
        /**
         * Sort : 1
         * RankName : DingHuoK
         * RankIcon :
         */

        private String RankName;
        private String RankIcon;
        /**
         * The sample numbers run 1 to 4; no code here checks that the values are unique or without
         * gaps.
         */
        private int Sort;

        public String getRankName() {
            return RankName;
        }

        public void setRankName(String rankName) {
            RankName = rankName;
        }

        public String getRankIcon() {
            return RankIcon;
        }

        public void setRankIcon(String rankIcon) {
            RankIcon = rankIcon;
        }

        public int getSort() {
            return Sort;
        }

        public void setSort(int sort) {
            Sort = sort;
        }
    }
}
