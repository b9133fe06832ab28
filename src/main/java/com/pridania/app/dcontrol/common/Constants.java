/*
 * Groups the app's shared literals into nested interfaces so every screen refers to one
 * definition: intent action strings, a shared-element transition name, request codes for results,
 * numeric limits and sizes, and the string keys used for extras, bundles and URI parameters. Every
 * field is implicitly public static final. Most are compile-time constants that javac copies into
 * the classes using them, so changing one needs those classes recompiled. The Name strings and the
 * Math.pow value in Size are instead computed when their interface is first initialized.
 */
package com.pridania.app.dcontrol.common;

import com.pridania.app.dcontrol.R;

import net.izhuo.app.library.helper.IAppHelper;

/**
 * APP常量
 */
public class Constants {

    /**
     * Plain one-character strings, not chars, so they join directly with other strings in
     * concatenation.
     */
    public static final String SPACE = " ";
    public static final String BAR = "-";

    /**
     * 行为
     */
    public interface Action {

        /**
         * Action strings are matched as exact text, so a sender and a receiver pair up only while
         * both use this value.
         */
        String ACTION_NEW_MESSAGE = "me.intent.action.NEW_MESSAGE";

    }

    /**
     * 房源类型名称
     */
    public interface Name {

        /**
         * Read through IAppHelper.getString when Name is first touched, not at build time. Being
         * final, each is read once per process, so a later change of the underlying resource
         * string, such as a locale switch, does not refresh them.
         */
        String NAME_RESIDENCE = IAppHelper.getString(R.string.label_residence);
        String NAME_APARTMENT = IAppHelper.getString(R.string.label_apartment);
        String NAME_PARKING = IAppHelper.getString(R.string.label_parking);
        String NAME_SHOPS = IAppHelper.getString(R.string.label_shops);

    }

    /**
     * 图片共享元素名称
     */
    public interface TransitionName {

        /**
         * The launching view and the preview screen's view must carry this same string for the
         * shared-element transition to pair them.
         */
        String TRANSITION_NAME_PREVIEW = "imagePreview";

    }

    /**
     * 意图行为
     */
    public interface IntentAction {

        /**
         * Matched as exact strings, so it is these values, not the constant names, that must stay
         * in step with whatever sends or filters them.
         */
        String ACTION_VIDEO = "com.zhangkong100.app.dcontrol.action.VIDEO";
        String ACTION_PREVIEW = "com.zhangkong100.app.dcontrol.action.PREVIEW";

    }

    /**
     * 请求码
     */
    public interface RequestCode {

        // 打开摄像机
        int REQUEST_CODE_CAMERA = 1;
        // 打开相册
        int REQUEST_CODE_ALBUM = 2;
        // 下载文件
        int RESUEST_CODE_DOWNLOAD_FILE = 3;
        // 编辑 图片、文本
        int REQUEST_CODE_EDIT_IMAGE_TEXT = 4;
        // 编辑 文本
        int REQUEST_CODE_EDIT_TEXT = 5;
        // 打开系统图库
        int REQUEST_CODE_PICTURE = 6;
        // 裁剪图片
        int REQUEST_CODE_CROP = 7;
        // 修改头像
        int REQUEST_CODE_MODIFY_AVATAR = 8;
        // 选择区域
        int REQUEST_CODE_REGION = 9;
        // 年龄
        int REQUEST_CODE_AGE = 23;
        // 房号
        int REQUEST_CODE_HOUSE_NUMBER = 17;
        /**
         * The codes are not declared in numeric order, but as listed every value is distinct (1–9,
         * 16–25, 32–38), so a result can be told apart by its code alone.
         */
        int REQUEST_CODE_IDENTIFY_STAFFS = 16;
        // 需求 户型
        int REQUEST_CODE_DEMAND_HOUSEHOLD = 18;
        // 需求 面积
        int REQUEST_CODE_DEMAND_AREA = 19;
        // 用途
        int REQUEST_CODE_PURCHASE_USE = 20;
        // 地址
        int REQUEST_CONTRACT_ADDRESS = 25;
        // 一对一带看
        int REQUEST_CODE_UNIVALENT_REACTION = 21;
        // 获取渠道来源
        int REQUEST_CODE_GET_CHANNEL = 22;
        // 选择优惠
        int REQUEST_CODE_CHOOSE_DISCOUNT = 24;
        //选择客户经理
        int REQUEST_CODE_CHOOSE_PROPERTY_CONSULTANT = 34;
        // 编辑附件
        int REQUEST_CODE_EDIT_ENCLOSURE = 32;
        //停车位添加
        int REQUEST_CODE_PARKING = 33;
        //选择渠道
        int REQUEST_CODE_CHOOSE_CHANNEL = 35;
        //搜索渠道
        int REQUEST_CODE_SEARCH_CHANNEL = 36;

        //分配客户
        int REQUEST_CODE_ALLOT_CUSTOM = 37;
        // 工作范围
        int REQUEST_CODE_WORK_AREA = 38;

    }

    /**
     * 常量
     */
    public interface Config {

        /**
         * These two carry no stated unit or use. Two derived values in this group: the fund loan
         * cap 120 * 10000 is multiplied as an int to 1,200,000 and then widened to double, and the
         * location interval 3 * 1000L is the long 3000.
         */
        int SIZE_REFUND_REASON = 50;
        int REASON_MAX_COUNT = 20;
        // 默认页
        int FIRST_PAGE = 1;
        // 开始年份
        int START_YEAR = 2017;
        // 图表x轴间隔
        float CHART_AXIS_X_STEP = 10;
        // 启动页停留时间
        long DURATION_SPLASH = 3000;
        // 自动定位间隔
        long DURTION_LOCATION_INTERVAL = 3 * 1000L;
        // 新增客户最大购房人数
        int BUYER_MAX_COUNT = 6;
        // 新增客户最大持有房源数
        int HOUSE_MAX_COUNT = 10;
        // 有效密码长度
        int PASSWORD_MIN_LENGTH = 6;
        // 公积金最大贷款额度
        double MAX_ACCUMULATION_FUND_LOAN_QUOTA = 120 * 10000;
    }

    /**
     * 长度
     */
    public interface Size {

        // 默认记录数
        int SIZE_DEFAULT_RECORD = 200;
        // 客户名称长度
        int SIZE_CUSTOM_NAME = 10;
        /**
         * SIZE_BILLION below is Math.pow(10000, 2) = 1.0E8 as a double, the amount 亿 names. As a
         * method result it is not a compile-time constant and is set when Size initializes.
         * SIZE_CHANNEL_REMARKS (10) is the text limit AppCompat.channelRemarks passes.
         */
        int SIZE_HUNDRED = 100;
        // 每页记录数
        int SIZE_PAGE = 10;
        // 万
        int SIZE_TEN_THOUSAND = 10 * 1000;
        // 亿
        double SIZE_BILLION = Math.pow(SIZE_TEN_THOUSAND, 2);
        // 置业顾问 手机尾号长度
        int SIZE_CUSTOM_PHONE = 3;
        // 备注长度
        int SIZE_REMARKS = 100;
        // 渠道备注长度
        int SIZE_CHANNEL_REMARKS = 10;
        // 银行卡位数
        int SIZE_BANK_CARD = 6;

    }

    /**
     * 键
     */
    public interface Key {

        /**
         * Each key pairs a writer and a reader of an Intent extra, Bundle entry or URI parameter
         * by its string value. The values in this group are all different, and several differ from
         * their constant names or are upper-case, so refer to the constant rather than retyping
         * the text.
         */
        String KEY_REGION_TYPE = "regionType";
        String KEY_MESSAGE = "message";
        String KEY_VISIT_DATA = "visitData";
        String KEY_IS_RELATION = "relation";
        String KEY_REGION_MAP = "regionMap";
        String KEY_CODE = "code";
        String KEY_IMAGES = "images";
        String KEY_IMAGES_MAP = "imagesMap";
        String KEY_PARAMS = "params";
        String KEY_ORDER_INFO = "orderInfo";
        String KEY_ORDER_TYPE = "orderType";
        String KEY_VISIT_TYPE = "visitType";
        String KEY_DEAL_ORDER = "dealOrder";
        String KEY_FONT_CAMERA = "FONT_CAMERA";
        String KEY_SINGLE_SELECTION = "singleSelection";
        String KEY_CUSTOM_TYPE = "customType";
        String KEY_STAFF_ID = "staffId";
        String KEY_TAG = "tag";
        String KEY_EVENT_ID = "eventId";
        String KEY_EVENT_STAFFS = "eventStaffs";
        String KEY_MESSAGE_ID = "messageId";
        String KEY_HOUSES = "houses";
        String KEY_HOUSE_ID = "houseId";
        String KEY_NOTIFY_STATUS = "notifyStatus";
        String KEY_CUSTOM_ID = "customId";
        String KEY_CUSTOM = "custom";
        String KEY_CUSTOM_COUNT = "customCount";
        // 内容 类型
        String KEY_CONTENT_TYPE = "contentType";
        String KEY_CONTENT = "content";
        /**
         * Title, hint, confirm text, input type, image flag and text limit are the parameters
         * AppCompat puts into its image-text URIs.
         */
        String KEY_TITLE = "title";
        String KEY_NAME = "name";
        // 编辑框 提示
        String KEY_HINT = "hint";
        // 是否 需要图片
        String KEY_HAS_IMAGE = "hasImage";
        // 是否编辑
        String KEY_IS_EDITABEL = "isEditabel";
        // 输入限制
        String KEY_TEXT_LIMIT = "textLimit";
        String KEY_PAY_TYPE = "payType";
        String KEY_IS_RECEPTION = "isReception";
        String KEY_PRESET_ANSWERS = "presetAnswers";
        // 图片路径
        String KEY_IMAGE_PATHS = "IMAGE_PATHS";
        String KEY_PASSWORD = "password";
        String KEY_IS_DISTRIBUTO_RANKING = "isDistributoRanking";
        String KEY_STAFF_CUSTOM_TYPE = "staffCustomType";
        String KEY_RANKING_PARAMS = "rankingParams";
        String KEY_WORK_TYPE = "workType";
        String KEY_PARENT_ID = "parentId";
        String KEY_INPUT_TYPE = "inputType";
        String KEY_HOUSE = "house";
        String KEY_CUSTOM_NAME = "customName";
        String KEY_DEAL_NUMBER = "dealNumber";
        String KEY_ORDER_ID = "orderId";
        String KEY_REGION = "region";
        String KEY_PAYMENT_TYPE = "paymentType";
        String KEY_REQUEST_TYPE = "REQUEST_TYPE";
        String KEY_VIDEO_URL = "VIDEO_URL";
        String KEY_CUSTOM_DETAIL = "customDetail";
        String KEY_CUSTOM_DETAIL_INLET = "customDetailInlet";
        String KEY_ACCOUNT = "account";
        String KEY_CONFIRM_TEXT = "confirmText";
        String KEY_DETAIL_ADDRESS = "detailAddress";
        String KEY_TEXT_CAN_NULL = "textCallNull";
        String KEY_DEAL_INLET = "dealInlet";
        String KEY_CUSTOM_AVATAR = "customAvatar";
        String KEY_MODALITY = "modality";
        String KEY_CONTRACT_ADDRESS = "contractAddress";
        String KEY_STAFF_NAME = "staffName";
        String KEY_RECORD_ID = "recordId";
        String KEY_COUNSELOR = "counselor";
        String KEY_CREDIT_TYPE = "creditType";
        String KEY_EXPENSES_RULE = "expensesRule";
        String KEY_CONTRACT_TYPE = "contractType";
        String KEY_CREDIT_RECORD = "creditRecord";
        String KEY_LOAN_LABELSID = "loanlabelsId";
        String KEY_IS_HEAT_CHART = "isHeatChart";
        String KEY_START_DATE = "startDate";
        String KEY_END_DATE = "endDate";
        String KEY_APPROVAL_STATUS = "approvalStatus";
        String KEY_APPROVAL_TYPE = "approvalType";
        String KEY_REFUND_COST_TYPE = "refundCostType";
        String KEY_IDENTIFY_STAFFS = "identifyStaffs";
        String KEY_CHANNEL_ID = "channelId";
        String KEY_CHANNEL_NAME = "channelName";
        String KEY_HOUSES_TYPE = "housesType";
        String KEY_RECEPTION = "reception";
        String KEY_HOUSES_LABELS = "housesLabels";
        String KEY_HOUSEHOLD_REGISTER = "householdRegister";
        String KEY_CERTIFICATE = "certificate";
        String KEY_AVATAR_PATH = "avatarPath";
        String KEY_LOAN_PARAMS = "loanParams";
        String KEY_OTHER_IMAGES = "otherImages";
        String KEY_CHANNEL = "channel";
        String KEY_TAKE_VISIT_CHANNEL = "takeVisitChannel";
        String KEY_COUNSELOR_CUSTOM = "counselorCustom";
        String KEY_HOUSES_LABEL = "housesLabel";
        String KEY_MARRIAGE_CERTIFICATE = "marriageCertificate";
        String KEY_CURRENT_POSITION = "CURRENT_POSITION";
        String KEY_SELECTED_ANSWERS = "selectedAnswers";
        String KEY_PHONE_TRACK_RECORD_PARAMS = "phoneTrackRecordParams";
        String KEY_LOAN_TYPE = "loanType";
        String KEY_ORDER_DETAIL = "orderDetail";
        String KEY_HOME_MENUS = "homeMenus";
        String KEY_PAYMENT_RECORDS = "paymentRecords";
        String KEY_DEMERIT_TYPE = "demeritType";
        String KEY_RANKING_TYPE = "rankType";
        // 航拍视图
        String KEY_AERIAL_VIEW = "aerialView";
        String KEY_TOKEN = "token";
        String KEY_LOGIN_ENTITY = "loginEntify";
        String KEY_QUIT_STAFF_ID = "quitStaffId";
        String KEY_VALID_COST_TYPES = "validCostTypes";
        String KEY_LOAN_ACCOUNT_ID = "loanAccountId";
        String KEY_LOAN_METHOD = "loanMethod";
        String KEY_NEW_VISIT_CHANNEL = "newVisitChannel";
        /**
         * These two hold the bare values "status" and "type". Any other entry written under the
         * same text in the same bundle or URI would replace them.
         */
        String KEY_LOANDONE_STATUS = "status";
        String KEY_LOANDONE_TYPE = "type";
        String KET_LOAN_MODE = "loanMode";
        String KEY_SYSTEM_NOTIFY_CODE = "systemNotifyCode";
        String KEY_PROPERTY_CONSULTANT = "propertyConsultant";

    }

}
