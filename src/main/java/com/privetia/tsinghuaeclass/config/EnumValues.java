/*
 * Named wire codes for the app's content kinds, events, live streams, contacts, groups, messages
 * and requests, grouped one enum per field. Each constant carries its code in a public int or
 * String field that its constructor sets once. To turn a received code back into a constant, a
 * caller has to loop over values() and compare value. Several enums describe overlapping states
 * with different numbers, so the enum must match the field the code came from.
 */
package com.privetia.tsinghuaeclass.config;

/**
 * Each enum keeps its wire value in value, which is not always equal to ordinal() (ClickType
 * uses -1). Convert with value, not ordinal(). Values are unique within one enum but
 * repeat across enums.
 */
public class EnumValues {
    /**
     * Some names here also appear in SystemMsgType under other numbers: 荣评课程 is 3 here but 2
     * there, and 直播 is 5 here but 4 there.
     */
    public enum Type {
        新闻(1), 校友活动(2), 荣评课程(3), 校友风采(4), 直播(5), 点播(6);
        /**
         * value is public and not final, so an assignment changes the value for every user in the
         * process, because each constant exists once.
         */
        public int value;

        Type(int value) {
            this.value = value;
        }
    }

    /**
     * The only enum with String codes, so compare them with equals; the code "0" and the int 0
     * never match.
     */
    public enum EventAttr {
        线下活动("0"), 直播活动("1");
        public String value;
        EventAttr(String value){
            this.value=value;
        }
    }

    public enum EventStateType {
        报名中(0), 已截止(1), 已结束(2);
        public int value;

        EventStateType(int value) {
            this.value = value;
        }
    }

    //直播类型 直播:1,点播:2,直播中:3
    public enum LivingStateType {
        /**
         * 直播 is 1 here but 5 in Type, so a live-state code can't be read as a content type.
         */
        直播(1), 点播(2), 直播中(3);
        public int value;

        LivingStateType(int value) {
            this.value = value;
        }
    }

    //直播中状态 直播结束:1,直播未开始:2 直播中:3,点播播放:4,活动直播报名:5, 活动直播简介:6
    public enum LivingPlayingType {
        /**
         * Codes start at 1, so a zero received here matches no constant.
         */
        直播结束(1), 直播未开始(2), 直播中(3), 点播播放(4), 活动直播报名(5), 活动直播简介(6);
        public int value;

        LivingPlayingType(int value) {
            this.value = value;
        }
    }

    //直播 无:0,课程:1,讲座,2,访谈:3
    public enum LivingType {
        无(0), 课程(1), 讲座(2), 访谈(3);
        public int value;

        LivingType(int value) {
            this.value = value;
        }
    }

    public enum ListType {
        /**
         * Names shared with GroupType carry different numbers here: 校友群 is 8 here and 0 there.
         */
        校友会(0), 班级(1), 协会(2), 老师(3), 年级(4), 自建群(5), 班级群(6), 我的群(7), 校友群(8), 协会群(9), 课程群(10);
        public int value;

        ListType(int value) {
            this.value = value;
        }
    }

    public enum UserType {
        全部(0), 老师(1), 学生(2);
        public int value;

        UserType(int value) {
            this.value = value;
        }
    }

    public enum StyleAttr {
        普通(0), 推荐(1), 精华(2), 置顶(3);
        public int value;

        StyleAttr(int value) {
            this.value = value;
        }
    }

    public enum MessageType {

        新的好友(0), 系统消息(1), 聊天消息(2);
        public int value;

        MessageType(int value) {
            this.value = value;
        }
    }

    public enum ClickType {
        /**
         * 无 is declared third, so its ordinal() is 2 while its value is -1.
         */
        删除(0), 同意(1), 无(-1);
        public int value;

        ClickType(int value) {
            this.value = value;
        }
    }

    public enum SystemMsgType {
        公告(1), 荣评课程(2), 校友活动(3), 直播(4), 群申请消息(5), 好友申请消息(6);
        public int value;

        SystemMsgType(int value) {
            this.value = value;
        }
    }

    public enum MessageState {
        未读(0), 已读(1);
        public int value;

        MessageState(int value) {
            this.value = value;
        }
    }

    public enum RequestState {
        处理中(0), 已接受(1), 已拒绝(2);
        public int value;

        RequestState(int value) {
            this.value = value;
        }
    }

    public enum RequestType {
        校友(0), 协会(1), 自建(2), 班级(3), 个人(4);
        public int value;

        RequestType(int value) {
            this.value = value;
        }
    }

    public enum RequestDealState {
        /**
         * Codes 1 and 2 match 已接受 and 已拒绝 in RequestState, but 删除 (3) has no state there, and 0
         * (处理中) has no action here.
         */
        接受(1), 拒绝(2), 删除(3);
        public int value;
        RequestDealState(int value) {
            this.value = value;
        }
    }


    public enum BlackList {
        /**
         * 拉黑 is 0, so an int field left at Java's default of 0 reads as 拉黑, not 取消拉黑.
         */
        拉黑(0), 取消拉黑(1);
        public int value;

        BlackList(int value) {
            this.value = value;
        }
    }

    public enum GroupType {
        校友群(0), 协会群(1), 自建群(2), 班级群(3), 我的群(4), 课程群(5),
        /**
         * 未知 (7) is the highest code; nothing here maps an out-of-range number onto it
         * automatically.
         */
        搜索群(6), 未知(7);
        public int value;

        GroupType(int value) {
            this.value = value;
        }
    }

    public enum FromType {
        列表(0), 轮播图(1), 校友录(2), 群聊(3),
        我的收藏(4), 我的好友(5), 校友风采(6),
        /**
         * Ten sources, 0 to 9 with no gaps.
         */
        搜索(7), 聊天列表(8), 老师(9);
        public int value;

        FromType(int value) {
            this.value = value;
        }
    }

    public enum SearchMode { //0群组 1人员
        群组(0), 人员(1);
        public int value;

        SearchMode(int value) {
            this.value = value;
        }
    }

    public enum BindingType { //0微信 1手机
        微信号码(0), 手机号码(1);
        public int value;

        BindingType(int value) {
            this.value = value;
        }
    }

    public enum SignUpType { //0不需要 1需要
        无需报名(0), 需要报名(1);
        public int value;

        SignUpType(int value) {
            this.value = value;
        }
    }

    public enum GroupVerify {//0不需要 1需要
        /**
         * OFF is 0, matching the 0-means-not-needed rule SignUpType uses.
         */
        OFF(0), ON(1);
        public int value;

        GroupVerify(int value) {
            this.value = value;
        }
    }

    public enum EventLiveType { // 无:0,未开始:1,已结束:2,直播中:3,报名中:4,直播简介:5

        /**
         * 已结束 is 2 both here and in EventStateType, but 报名中 is 4 here and 0 there.
         */
        无(0), 未开始(1), 已结束(2), 直播中(3), 报名中(4), 直播简介(5);
        public int value;

        EventLiveType(int value) {
            this.value = value;
        }
    }
}
