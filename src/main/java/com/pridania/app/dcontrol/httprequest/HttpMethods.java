/*
 * Builds the app's server requests as static methods: each one gathers its arguments and passes
 * them to the service object returned by getService(). Where an endpoint needs them, it adds the
 * signed-in staff id from AccountHelper and the selected estate or staff-estate id from
 * EstateHelper. Most methods pass the service call to the inherited request helper together with
 * an IContext and an Observer or Action1 callback, and return the Subscriber that helper gives
 * back. The methods that return a retrofit Call, most of them marked @WorkerThread, return it
 * without running it. Request bodies come either from parameter objects or from maps built on the
 * spot, both turned into bodies by HttpUtils.getRequestBody; simple lookups pass ids as plain
 * arguments. The helper ids are read each time a method runs, so a request carries whatever staff
 * and estate selection is current at that moment.
 */
package com.pridania.app.dcontrol.httprequest;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.pridania.app.dcontrol.entity.AllCounselor;
import com.pridania.app.dcontrol.entity.AllotCustom;
import com.pridania.app.dcontrol.entity.AmaldarCustom;
import com.pridania.app.dcontrol.entity.Answer;
import com.pridania.app.dcontrol.entity.ApprovalOrder;
import com.pridania.app.dcontrol.entity.Area;
import com.pridania.app.dcontrol.entity.BackPaymentCustom;
import com.pridania.app.dcontrol.entity.BackPaymentStaff;
import com.pridania.app.dcontrol.entity.BackPaymentStatistics;
import com.pridania.app.dcontrol.entity.BrokerCreditRecord;
import com.pridania.app.dcontrol.entity.BuyerHouses;
import com.pridania.app.dcontrol.entity.Channel;
import com.pridania.app.dcontrol.entity.ChannelCreditRecord;
import com.pridania.app.dcontrol.entity.ChannelCustomParams;
import com.pridania.app.dcontrol.entity.ChannelGroup;
import com.pridania.app.dcontrol.entity.ChannelNewOldVisitTrend;
import com.pridania.app.dcontrol.entity.ChannelNewRepeatVisit;
import com.pridania.app.dcontrol.entity.ChannelNewVisit;
import com.pridania.app.dcontrol.entity.ChannelStatictics;
import com.pridania.app.dcontrol.entity.ChannelVisitCount;
import com.pridania.app.dcontrol.entity.ChannelVisitStatistics;
import com.pridania.app.dcontrol.entity.ChannelVisitTrend;
import com.pridania.app.dcontrol.entity.City;
import com.pridania.app.dcontrol.entity.ConvertRate;
import com.pridania.app.dcontrol.entity.CounselorCustom;
import com.pridania.app.dcontrol.entity.CounselorCustomVisitRecord;
import com.pridania.app.dcontrol.entity.CreditRecords;
import com.pridania.app.dcontrol.entity.Custom;
import com.pridania.app.dcontrol.entity.CustomData;
import com.pridania.app.dcontrol.entity.CustomPerformance;
import com.pridania.app.dcontrol.entity.DealInletOrder;
import com.pridania.app.dcontrol.entity.DealOrder;
import com.pridania.app.dcontrol.entity.DealPercent;
import com.pridania.app.dcontrol.entity.DealRate;
import com.pridania.app.dcontrol.entity.DealRateTrend;
import com.pridania.app.dcontrol.entity.DefinitionOrder;
import com.pridania.app.dcontrol.entity.DefinitionOrderDetail;
import com.pridania.app.dcontrol.entity.DemeritEvent;
import com.pridania.app.dcontrol.entity.DeveloperCreditRecord;
import com.pridania.app.dcontrol.entity.Discount;
import com.pridania.app.dcontrol.entity.DistributionStaff;
import com.pridania.app.dcontrol.entity.DistributorCreditRecord;
import com.pridania.app.dcontrol.entity.EstateExpensesRule;
import com.pridania.app.dcontrol.entity.EstateStock;
import com.pridania.app.dcontrol.entity.EventStaff;
import com.pridania.app.dcontrol.entity.ExceptionEvent;
import com.pridania.app.dcontrol.entity.ExecutiveCustom;
import com.pridania.app.dcontrol.entity.FaceMatchResult;
import com.pridania.app.dcontrol.entity.FinanceOrder;
import com.pridania.app.dcontrol.entity.GoalAttainment;
import com.pridania.app.dcontrol.entity.GovernorCustom;
import com.pridania.app.dcontrol.entity.GovernorStaffInfos;
import com.pridania.app.dcontrol.entity.GroupLoan;
import com.pridania.app.dcontrol.entity.GroupStaffInfos;
import com.pridania.app.dcontrol.entity.HomeMenu;
import com.pridania.app.dcontrol.entity.HouseFloorDtos;
import com.pridania.app.dcontrol.entity.HouseLabel;
import com.pridania.app.dcontrol.entity.Houses;
import com.pridania.app.dcontrol.entity.HousesAerialView;
import com.pridania.app.dcontrol.entity.HousesDetail;
import com.pridania.app.dcontrol.entity.LoanDoneDetailGroup;
import com.pridania.app.dcontrol.entity.LoanDoneEntityGroup;
import com.pridania.app.dcontrol.entity.LoanDoneGroup;
import com.pridania.app.dcontrol.entity.LoanInfos;
import com.pridania.app.dcontrol.entity.LoanUnDoneGroup;
import com.pridania.app.dcontrol.entity.LoginEntity;
import com.pridania.app.dcontrol.entity.MajordomoCustom;
import com.pridania.app.dcontrol.entity.ManagerCounselor;
import com.pridania.app.dcontrol.entity.MonthRefund;
import com.pridania.app.dcontrol.entity.NaireAnswer;
import com.pridania.app.dcontrol.entity.NaireQuestion;
import com.pridania.app.dcontrol.entity.NewPaymentRecord;
import com.pridania.app.dcontrol.entity.NewRepeatVisit;
import com.pridania.app.dcontrol.entity.NewVisit;
import com.pridania.app.dcontrol.entity.NewVisitChannel;
import com.pridania.app.dcontrol.entity.NewVisitChannelCustom;
import com.pridania.app.dcontrol.entity.NormalLoan;
import com.pridania.app.dcontrol.entity.OrderBankCard;
import com.pridania.app.dcontrol.entity.OrderCustom;
import com.pridania.app.dcontrol.entity.OrderDetail;
import com.pridania.app.dcontrol.entity.OrderPurchaseRecord;
import com.pridania.app.dcontrol.entity.PageNotify;
import com.pridania.app.dcontrol.entity.Parking;
import com.pridania.app.dcontrol.entity.PropertyConsultant;
import com.pridania.app.dcontrol.entity.PropertyConsultantCustom;
import com.pridania.app.dcontrol.entity.Province;
import com.pridania.app.dcontrol.entity.PurchaseRecord;
import com.pridania.app.dcontrol.entity.Ranking;
import com.pridania.app.dcontrol.entity.RankingDetail;
import com.pridania.app.dcontrol.entity.ReceptionNotify;
import com.pridania.app.dcontrol.entity.RecordHistory;
import com.pridania.app.dcontrol.entity.RefundOrder;
import com.pridania.app.dcontrol.entity.RefundOrderDetail;
import com.pridania.app.dcontrol.entity.RefundOrderFillInfo;
import com.pridania.app.dcontrol.entity.RefundStatistics;
import com.pridania.app.dcontrol.entity.StaffAbstract;
import com.pridania.app.dcontrol.entity.StaffCreditRecord;
import com.pridania.app.dcontrol.entity.StaffCustom;
import com.pridania.app.dcontrol.entity.StaffCustomCount;
import com.pridania.app.dcontrol.entity.StaffInfos;
import com.pridania.app.dcontrol.entity.Supervisor;
import com.pridania.app.dcontrol.entity.SystemNotify;
import com.pridania.app.dcontrol.entity.SystemNotifyList;
import com.pridania.app.dcontrol.entity.TakeOrderDetail;
import com.pridania.app.dcontrol.entity.TakeVisitChannel;
import com.pridania.app.dcontrol.entity.TakeVisitChannelCustom;
import com.pridania.app.dcontrol.entity.TakeVisitChannelParams;
import com.pridania.app.dcontrol.entity.TakeVisitStatistics;
import com.pridania.app.dcontrol.entity.TakeVisitStatisticsParams;
import com.pridania.app.dcontrol.entity.TakedOrderDetail;
import com.pridania.app.dcontrol.entity.TodayToVisit;
import com.pridania.app.dcontrol.entity.UnitStock;
import com.pridania.app.dcontrol.entity.VisitCount;
import com.pridania.app.dcontrol.enums.ApprovalType;
import com.pridania.app.dcontrol.enums.ContractType;
import com.pridania.app.dcontrol.enums.CustomType;
import com.pridania.app.dcontrol.enums.DemeritType;
import com.pridania.app.dcontrol.enums.HousesType;
import com.pridania.app.dcontrol.enums.InterestType;
import com.pridania.app.dcontrol.enums.LoanMode;
import com.pridania.app.dcontrol.enums.PayType;
import com.pridania.app.dcontrol.enums.StaffCustomType;
import com.pridania.app.dcontrol.helper.AccountHelper;
import com.pridania.app.dcontrol.helper.EstateHelper;
import com.pridania.app.dcontrol.httprequest.entity.AccountInfos;
import com.pridania.app.dcontrol.httprequest.entity.ChannelVisitParams;
import com.pridania.app.dcontrol.httprequest.entity.ConvertCustomTypeParams;
import com.pridania.app.dcontrol.httprequest.entity.DealRateTrendParams;
import com.pridania.app.dcontrol.httprequest.entity.FinanceRefundParams;
import com.pridania.app.dcontrol.httprequest.entity.FinanceTakeParams;
import com.pridania.app.dcontrol.httprequest.entity.GetPropertyConsultantCustom;
import com.pridania.app.dcontrol.httprequest.entity.HousesParams;
import com.pridania.app.dcontrol.httprequest.entity.ImageTextTrackRecordParams;
import com.pridania.app.dcontrol.httprequest.entity.LoanParams;
import com.pridania.app.dcontrol.httprequest.entity.LoanRequestParams;
import com.pridania.app.dcontrol.httprequest.entity.LoanUnRequestParams;
import com.pridania.app.dcontrol.httprequest.entity.NaireAnswerParams;
import com.pridania.app.dcontrol.httprequest.entity.NewModifyCustomDetailParams;
import com.pridania.app.dcontrol.httprequest.entity.PageResponse;
import com.pridania.app.dcontrol.httprequest.entity.PhoneTrackRecordParams;
import com.pridania.app.dcontrol.httprequest.entity.PutLoanRequestParams;
import com.pridania.app.dcontrol.httprequest.entity.RankingStatisticsDateParams;
import com.pridania.app.dcontrol.httprequest.entity.RecordCustomParams;
import com.pridania.app.dcontrol.httprequest.entity.SaveOrderForCustom;
import com.pridania.app.dcontrol.httprequest.entity.SaveOrderForHouse;
import com.pridania.app.dcontrol.httprequest.entity.StatisticsDateParams;
import com.pridania.app.dcontrol.httprequest.entity.SubmitApprovalParams;
import com.pridania.app.dcontrol.httprequest.entity.SubmitOrderParams;
import com.pridania.app.dcontrol.httprequest.entity.SubmitRefundApprovalParams;
import com.pridania.app.dcontrol.httprequest.entity.VisitDateParams;
import com.pridania.app.dcontrol.httprequest.observer.Callback;
import com.pridania.app.dcontrol.httprequest.util.HttpUtils;
import com.pridania.app.dcontrol.util.BitmapUtils;
import com.pridania.app.dcontrol.util.MD5Format;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.izhuo.app.library.IContext;
import net.izhuo.app.library.util.IMediaFile;

import retrofit2.Call;

import rx.Observer;
import rx.Subscriber;
import rx.functions.Action1;

/**
 * Holds no instance state of its own and is final; every member shown is static, so callers use
 * the class only as a namespace of request builders on top of HttpConfig's getService, request and
 * formatPageNum.
 */
public final class HttpMethods extends HttpConfig {

    /**
     * Uploads one file as a multipart part named "file". If IMediaFile recognises the path as an
     * image, the file sent is the one returned by BitmapUtils.compressImage; any other file goes
     * up unchanged.
     */
    public static Subscriber<String> postFile(IContext context, File file, Action1<String> action) {
        // Defaults to the original file, so non-image uploads never pass through the compression
        // branch.
        File imageFile = file;
        if (IMediaFile.isImageFileType(file.getPath())) {
            // Only the return value of compressImage is uploaded from here on, so the part built
            // below refers to whatever file that call hands back, not necessarily the original.
            imageFile = BitmapUtils.compressImage(file, file.getPath(), 20);
        }
        // HttpUtils.getPart wraps the chosen file under the form name "file"; the result type is a
        // String, which the caller receives through the Action1.
        return request(context, getService().postFile(HttpUtils.getPart("file", imageFile)), action);
    }

    /**
     * Looks up provinces; type is forwarded unchanged as the only argument of the service call,
     * and the default request overload is used, with no loading flag passed.
     */
    public static Subscriber<List<Province>> getProvince(@NonNull IContext context,
                                                         int type,
                                                         Action1<List<Province>> action) {
        return request(context, getService().getProvince(type), action);
    }

    /**
     * Unlike getProvince and getArea, this forwards showLoading to the four-argument request
     * overload, so the caller controls that overload's flag for this lookup. parentId is sent
     * unchanged.
     */
    public static Subscriber<List<City>> getCity(@NonNull IContext context,
                                                 int parentId,
                                                 boolean showLoading,
                                                 Action1<List<City>> action) {
        return request(context, getService().getCity(parentId), action, showLoading);
    }

    /**
     * Same shape as getCity but without the showLoading flag, so the three-argument request
     * overload is used.
     */
    public static Subscriber<List<Area>> getArea(@NonNull IContext context,
                                                 int parentId,
                                                 Action1<List<Area>> action) {
        return request(context, getService().getArea(parentId), action);
    }

    /**
     * Signs in with a JSON-style body of two string fields. The password is replaced by
     * MD5Format.format(password) before it is put in the map, so the raw text never enters the
     * body. The result is delivered as a LoginEntity to a full Observer.
     */
    public static Subscriber<LoginEntity> login(@NonNull IContext context,
                                                @NonNull String account,
                                                @NonNull String password,
                                                Observer<LoginEntity> observer) {
        // A String-to-String map suffices here because both values are strings; other methods use
        // Object values to mix ints and strings.
        Map<String, String> map = new HashMap<>();
        map.put("account", account);
        map.put("password", MD5Format.format(password));
        return request(context, getService().login(HttpUtils.getRequestBody(map)), observer);
    }


    /**
     * Changes the password of the signed-in staff only, since staffId is always taken from
     * AccountHelper rather than from a parameter. Both the old and the new password pass through
     * the same MD5Format.format step, matching what login sends.
     */
    public static Subscriber<String> modifyPassword(@NonNull IContext context,
                                                    @NonNull String oldPassword,
                                                    @NonNull String newPassword,
                                                    Action1<String> action) {
        Map<String, Object> map = new HashMap<>();
        map.put("staffId", AccountHelper.getStaffId());
        map.put("oldPwd", MD5Format.format(oldPassword));
        map.put("newPwd", MD5Format.format(newPassword));
        return request(context, getService().modifyPassword(HttpUtils.getRequestBody(map)), action);
    }

    /**
     * Serialises the whole AccountInfos object as the body; no ids are added here, so the object
     * must already carry whatever identity fields the endpoint needs.
     */
    public static Subscriber<String> modifyAccountInfos(@NonNull IContext context,
                                                        @NonNull AccountInfos infos,
                                                        Action1<String> action) {
        return request(context, getService().modifyAccountInfos(HttpUtils.getRequestBody(infos)), action);
    }

    /**
     * Sends a feedback entry tied to the current staff member and estate. The one content string
     * fills both "problem" and "proposal", and iconUrl is sent as "image".
     */
    public static Subscriber<String> feedback(@NonNull IContext context,
                                              @NonNull String content,
                                              @NonNull String iconUrl,
                                              Action1<String> action) {
        Map<String, Object> map = new HashMap<>();
        // staffBuildingId and buildingId are two different EstateHelper values: the selected
        // staff-estate id and the selected estate id.
        map.put("staffBuildingId", EstateHelper.getSelectedStaffEstateId());
        map.put("staffId", AccountHelper.getStaffId());
        map.put("buildingId", EstateHelper.getSelectedEstateId());
        map.put("problem", content);
        map.put("proposal", content);
        map.put("image", iconUrl);
        return request(context, getService().feedback(HttpUtils.getRequestBody(map)), action);
    }

    /**
     * Fetches the home menu entries for the given staffType; no staff or estate id is added, so
     * the result depends only on the type passed in.
     */
    public static Subscriber<List<HomeMenu>> getHomeMenus(@NonNull IContext context, int staffType, Observer<List<HomeMenu>> observer) {
        return request(context, getService().getHomeMenus(staffType), observer);
    }

    /**
     * Sends a logout request with no arguments at all; nothing in this method clears the ids held
     * by AccountHelper or EstateHelper.
     */
    public static Subscriber<String> logout(@NonNull IContext context, Observer<String> observer){
        return request(context, getService().logout(), observer);
    }

    /**
     * Searches the customers of a property consultant using the caller's
     * GetPropertyConsultantCustom as the body, and reports through an Observer.
     */
    public static Subscriber<PropertyConsultantCustom> getPropertyConsultantCustoms(
            @NonNull IContext context,
            @NonNull GetPropertyConsultantCustom params,
            Observer<PropertyConsultantCustom> observer){
        return request(context, getService().getPropertyConsultantCustoms(HttpUtils.getRequestBody(params)), observer);
    }
    @WorkerThread
    public static Call<PropertyConsultantCustom> getPropertyConsultantCustomsAsync(@NonNull GetPropertyConsultantCustom params){
        return getService().getPropertyConsultantCustomsAsync(HttpUtils.getRequestBody(params));
    }

    /**
     * Convenience entry that fills in the signed-in staff id and the selected estate id, then
     * delegates to the private overload below.
     */
    public static Subscriber<GovernorCustom> getGovernorCustoms(
            @NonNull IContext context,
            Observer<GovernorCustom> observer){
        return getGovernorCustoms(context, AccountHelper.getStaffId(), EstateHelper.getSelectedEstateId(), observer);
    }

    /**
     * Builds a two-field body of staffId and buildingId. It is private, so outside callers always
     * get the current account and estate, never ids of their choosing.
     */
    private static Subscriber<GovernorCustom> getGovernorCustoms(
            @NonNull IContext context,
            int staffId, int buildingId,
            Observer<GovernorCustom> observer){
        Map<String, Object> map = new HashMap<>();
        map.put("staffId", staffId);
        map.put("buildingId", buildingId);
        return request(context, getService().getGovernorCustoms(HttpUtils.getRequestBody(map)), observer);
    }

    /**
     * Same delegation pattern as getGovernorCustoms, for the MajordomoCustom endpoint.
     */
    public static Subscriber<MajordomoCustom> getMajordomoCustom(
            @NonNull IContext context,
            Observer<MajordomoCustom> observer){
        return getMajordomoCustom(context, AccountHelper.getStaffId(), EstateHelper.getSelectedEstateId(), observer);
    }

    /**
     * Identical body layout to the governor version; only the service method and result type
     * differ.
     */
    private static Subscriber<MajordomoCustom> getMajordomoCustom(
            @NonNull IContext context,
            int staffId, int buildingId,
            Observer<MajordomoCustom> observer){
        Map<String, Object> map = new HashMap<>();
        map.put("staffId", staffId);
        map.put("buildingId", buildingId);
        return request(context, getService().getMajordomoCustom(HttpUtils.getRequestBody(map)), observer);
    }

    /**
     * Background search version of the governor customer list with an extra "queryInfo" filter. A
     * null query is stored as a null map value; otherwise toString() turns, for example, an
     * Editable from a text field into a plain String before serialisation.
     */
    @WorkerThread
    public static Call<GovernorCustom> getGovernorCustomsAsync(CharSequence queryInfo){
        Map<String, Object> map = new HashMap<>();
        map.put("staffId", AccountHelper.getStaffId());
        map.put("buildingId", EstateHelper.getSelectedEstateId());
        map.put("queryInfo", queryInfo == null ? null : queryInfo.toString());
        return getService().getGovernorCustomsAsync(HttpUtils.getRequestBody(map));
    }


    /**
     * Same delegation pattern as getGovernorCustoms, for the ExecutiveCustom endpoint.
     */
    public static Subscriber<ExecutiveCustom> getExecutiveCustoms(
            @NonNull IContext context,
            Observer<ExecutiveCustom> observer){
        return getExecutiveCustoms(context, AccountHelper.getStaffId(), EstateHelper.getSelectedEstateId(), observer);
    }

    /**
     * Identical body layout to the governor and majordomo versions; only the endpoint and the
     * result type change.
     */
    private static Subscriber<ExecutiveCustom> getExecutiveCustoms(
            @NonNull IContext context,
            int staffId, int buildingId,
            Observer<ExecutiveCustom> observer){
        Map<String, Object> map = new HashMap<>();
        map.put("staffId", staffId);
        map.put("buildingId", buildingId);
        return request(context, getService().getExecutiveCustoms(HttpUtils.getRequestBody(map)), observer);
    }

    /**
     * Same delegation pattern again, for the AmaldarCustom endpoint.
     */
    public static Subscriber<AmaldarCustom> getAmaldarCustom(
            @NonNull IContext context,
            Observer<AmaldarCustom> observer){
        return getAmaldarCustom(context, AccountHelper.getStaffId(), EstateHelper.getSelectedEstateId(), observer);
    }

    /**
     * Builds the same staffId/buildingId body as its sibling overloads above.
     */
    private static Subscriber<AmaldarCustom> getAmaldarCustom(
            @NonNull IContext context,
            int staffId, int buildingId,
            Observer<AmaldarCustom> observer){
        Map<String, Object> map = new HashMap<>();
        map.put("staffId", staffId);
        map.put("buildingId", buildingId);
        return request(context, getService().getAmaldarCustom(HttpUtils.getRequestBody(map)), observer);
    }

    /**
     * Background search over executive customers; the same staff, estate and query fields as
     * getGovernorCustomsAsync, with the same null-to-null and toString handling of queryInfo.
     */
    @WorkerThread
    public static Call<ExecutiveCustom> getExecutiveCustomsAsync(CharSequence queryInfo){
        Map<String, Object> map = new HashMap<>();
        map.put("staffId", AccountHelper.getStaffId());
        map.put("buildingId", EstateHelper.getSelectedEstateId());
        map.put("queryInfo", queryInfo == null ? null : queryInfo.toString());
        return getService().getExecutiveCustomsAsync(HttpUtils.getRequestBody(map));
    }

    /**
     * Background search that returns a list of Supervisor entries; it sends the same three fields
     * as the executive and governor searches, only in a different insertion order, which does not
     * matter in a HashMap.
     */
    @WorkerThread
    public static Call<List<Supervisor>> getManagerCustomsAsync(CharSequence queryInfo){
        Map<String, Object> map = new HashMap<>();
        map.put("buildingId", EstateHelper.getSelectedEstateId());
        map.put("queryInfo", queryInfo == null ? null : queryInfo.toString());
        map.put("staffId", AccountHelper.getStaffId());
        return getService().getManagerCustomsAsync(HttpUtils.getRequestBody(map));
    }

    /**
     * Shares to targetStaffId within the currently selected estate by delegating to the private
     * overload.
     */
    public static Subscriber<String> oneKeyShare(
            @NonNull IContext context,
            int targetStaffId, Action1<String> action){
        return oneKeyShare(context, targetStaffId, EstateHelper.getSelectedEstateId(), action);
    }

    /**
     * The target goes in "staffId" and the signed-in staff goes in "superiorStaffId", so the
     * request always names the current user as the sharing superior.
     */
    private static Subscriber<String> oneKeyShare(
            @NonNull IContext context,
            int targetStaffId,
            int buildingId, Action1<String> action){
        Map<String, Object> map = new HashMap<>();
        map.put("staffId", targetStaffId);
        map.put("superiorStaffId", AccountHelper.getStaffId());
        map.put("buildingId", buildingId);
        return request(context, getService().oneKeyShare(HttpUtils.getRequestBody(map)), action);
    }

    /**
     * Shares one customer with a staff member. A targetStaffId of 0 means the signed-in staff, so
     * with a current staff id of 12, share(ctx, 0, 7, a) sends staffId 12 and superiorStaffId 12,
     * while share(ctx, 31, 7, a) sends staffId 31 and superiorStaffId 12.
     */
    public static Subscriber<String> share(
            @NonNull IContext context,
            int targetStaffId,  int customId, Action1<String> action){
        Map<String, Object> map = new HashMap<>();
        map.put("customerId", customId);
        map.put("staffId", targetStaffId == 0 ? AccountHelper.getStaffId() : targetStaffId);
        map.put("superiorStaffId", AccountHelper.getStaffId());
        map.put("buildingId", EstateHelper.getSelectedEstateId());
        return request(context, getService().share(HttpUtils.getRequestBody(map)), action);
    }

    /**
     * Pages through customers awaiting follow-up using the caller's params object as the body;
     * paging fields live inside that object, not in separate arguments.
     */
    public static Subscriber<PageResponse<Custom>> getToTrackCustoms(
            @NonNull IContext context,
            @NonNull GetPropertyConsultantCustom params,
            Observer<PageResponse<Custom>> observer){
        return request(context, getService().getToTrackCustoms(HttpUtils.getRequestBody(params)), observer);
    }

    /**
     * Background Call form of getToTrackCustoms, with the same params type and result.
     */
    @WorkerThread
    public static Call<PageResponse<Custom>> getToTrackCustomsAsync(
            @NonNull GetPropertyConsultantCustom params){
        return getService().getToTrackCustomsAsync(HttpUtils.getRequestBody(params));
    }

    /**
     * Director view of customers awaiting follow-up, grouped per counselor. The body carries only
     * the signed-in staff id and the selected estate id.
     */
    public static Subscriber<List<ManagerCounselor>> getDirectorToTrackCustoms(
            @NonNull IContext context,
            Observer<List<ManagerCounselor>> observer){
        Map<String, Object> params = new HashMap<>();
        params.put("staffId", AccountHelper.getStaffId());
        params.put("buildingId", EstateHelper.getSelectedEstateId());
        return request(context, getService().getDirectorToTrackCustoms(HttpUtils.getRequestBody(params)), observer);
    }

    /**
     * Posts a phone follow-up record built by the caller; the result comes back as a String to a
     * full Observer.
     */
    public static Subscriber<String> postCallPhoneTrackInfos(
            @NonNull IContext context,
            @NonNull PhoneTrackRecordParams params,
            Observer<String> observer){
        return request(context, getService().postCallPhoneTrackInfos(HttpUtils.getRequestBody(params)), observer);
    }

    /**
     * Posts an image-and-text follow-up record; same pattern as the phone variant but with an
     * Action1 callback.
     */
    public static Subscriber<String> postImageTextPhoneTrackInfos(
            @NonNull IContext context,
            @NonNull ImageTextTrackRecordParams params,
            Action1<String> action){
        return request(context, getService().postImageTextPhoneTrackInfos(HttpUtils.getRequestBody(params)), action);
    }

    /**
     * Loads one customer's detail scoped to the selected estate; this overload reports through a
     * full Observer.
     */
    public static Subscriber<CustomData> getCustomDetail(
            @NonNull IContext context,
            int customId, Observer<CustomData> observer){
        return request(context, getService().getCustomDetail(customId, EstateHelper.getSelectedEstateId()), observer);
    }

    /**
     * Same request as the Observer overload above; Java picks between the two by the callback's
     * static type, so passing a lambda may need a cast or a typed variable to avoid ambiguity.
     */
    public static Subscriber<CustomData> getCustomDetail(
            @NonNull IContext context,
            int customId, Action1<CustomData> action){
        return request(context, getService().getCustomDetail(customId, EstateHelper.getSelectedEstateId()), action);
    }

    /**
     * Lists property consultants of the selected estate only; no staff filter is sent.
     */
    public static Subscriber<List<PropertyConsultant>> getPropertyConsultants(
            @NonNull IContext context, Observer<List<PropertyConsultant>> observer){
        return request(context, getService().getPropertyConsultants(EstateHelper.getSelectedEstateId()), observer);
    }

    /**
     * counselorType may be null and is forwarded as is, leaving it to the service call how a
     * missing filter is expressed.
     */
    public static Subscriber<List<AllCounselor>> getAllPropertyConsultants(
            @NonNull IContext context,
            @Nullable Integer counselorType,
            Observer<List<AllCounselor>> observer){
        return request(context, getService().getAllPropertyConsultants(EstateHelper.getSelectedEstateId(), counselorType), observer);
    }


    /**
     * Records a new customer from a RecordCustomParams body; the result type is Void, so the
     * Action1 carries no useful value.
     */
    public static Subscriber<Void> recordCustom(
            @NonNull IContext context,
            @NonNull RecordCustomParams params, Action1<Void> action){
        return request(context, getService().recordCustom(HttpUtils.getRequestBody(params)), action);
    }

    /**
     * Pages through the signed-in staff's record history in the selected estate. pageNum passes
     * through formatPageNum first, and queryInfo is forwarded as a CharSequence without
     * toString().
     */
    public static Subscriber<PageResponse<RecordHistory>> getRecordHistorys(
            @NonNull IContext context,
            int pageNum, int pageSize,
            CharSequence queryInfo,
            Observer<PageResponse<RecordHistory>> observer){
        return request(context, getService().getRecordHistorys(
                EstateHelper.getSelectedEstateId(),
                AccountHelper.getStaffId(), formatPageNum(pageNum),
                pageSize, queryInfo), observer);
    }

    /**
     * Pages a counselor's customers; unlike getRecordHistorys, the staff id comes from
     * targetStaffId, not from the signed-in account.
     */
    public static Subscriber<PageResponse<CounselorCustom>> getCounselorCustoms(
            @NonNull IContext context,
            int targetStaffId, int pageNum,
            int pageSize,
            CharSequence queryInfo, Observer<PageResponse<CounselorCustom>> observer){
        return request(context, getService().getCounselorCustoms(
                EstateHelper.getSelectedEstateId(),
                targetStaffId,
                formatPageNum(pageNum), pageSize, queryInfo), observer);
    }

    public static Call<PageResponse<CounselorCustom>> getCounselorCustomsAsync(
            int targetStaffId, int pageNum, int pageSize, CharSequence queryInfo){
        return getService().getCounselorCustomsAsync(
                EstateHelper.getSelectedEstateId(), targetStaffId,
                formatPageNum(pageNum), pageSize, queryInfo);
    }

    /**
     * Confirms the allotment of one customer. It passes the customer, target staff and allotType
     * plus the selected estate and the signed-in staff id, in that fixed positional order, which
     * must match the service method's parameters.
     */
    public static Subscriber<String> confirmAllot(
            @NonNull IContext context,
            int customId,
            int targetStaffId,
            int allotType, Action1<String> action){
        return request(context, getService().confirmAllot(
                customId, targetStaffId,
                allotType, EstateHelper.getSelectedEstateId(), AccountHelper.getStaffId()), action);
    }

    /**
     * Lists payment records of one customer; only customId is sent.
     */
    public static Subscriber<List<NewPaymentRecord>> getPaymentRecords(@NonNull IContext context, int customId, Observer<List<NewPaymentRecord>> observer){
        return request(context, getService().getPaymentRecords(customId), observer);
    }

    /**
     * Lists purchase records of one customer; only customId is sent.
     */
    public static Subscriber<List<PurchaseRecord>> getPurchaseRecords(@NonNull IContext context, int customId, Observer<List<PurchaseRecord>> observer){
        return request(context, getService().getPurchaseRecords(customId), observer);
    }

    /**
     * Changes a customer's type using a ConvertCustomTypeParams body.
     */
    public static Subscriber<String> convertCustomType(@NonNull IContext context, @NonNull ConvertCustomTypeParams params, Action1<String> action){
        return request(context, getService().convertCustomType(HttpUtils.getRequestBody(params)), action);
    }

    /**
     * Changes the type attached to a deal order; orderId and type are passed as plain arguments,
     * not as a body.
     */
    public static Subscriber<String> convertDealCustomType(@NonNull IContext context, int orderId, int type, Action1<String> action){
        return request(context, getService().convertDealCustomType(orderId, type), action);
    }


    /**
     * Saves edited customer details from a NewModifyCustomDetailParams body.
     */
    public static Subscriber<String> modifyCustomDetail(@NonNull IContext context, @NonNull NewModifyCustomDetailParams params, Action1<String> action){
        return request(context, getService().modifyCustomDetail(HttpUtils.getRequestBody(params)), action);
    }

    /**
     * Counts customers of targetStaffId inside the selected estate.
     */
    public static Subscriber<StaffCustomCount> getStaffCustomCount(@NonNull IContext context, int targetStaffId, Observer<StaffCustomCount> observer){
        return request(context, getService().getStaffCustomCount(EstateHelper.getSelectedEstateId(), targetStaffId), observer);
    }

    /**
     * Pages a staff member's customers filtered by CustomType; customType must be non-null because
     * its value field is read to build the request.
     */
    public static Subscriber<PageResponse<StaffCustom>> getStaffCustoms(
            @NonNull IContext context,
            int targetStaffId,
            @NonNull CustomType customType,
            int pageNum, int pageSize,
            Observer<PageResponse<StaffCustom>> observer){
        return request(context, getService().getStaffCustoms(
                EstateHelper.getSelectedEstateId(),
                targetStaffId, customType.value,
                formatPageNum(pageNum), pageSize), observer);
    }

    /**
     * Background Call form of getStaffCustoms that also forwards a queryInfo CharSequence as is.
     */
    @WorkerThread
    public static Call<PageResponse<StaffCustom>> getStaffCustomsAsync(
            int targetStaffId, @NonNull CustomType customType, int pageNum,
            int pageSize, CharSequence queryInfo){
        return getService().getStaffCustomsAsync(
                EstateHelper.getSelectedEstateId(), targetStaffId,
                customType.value, formatPageNum(pageNum),
                pageSize, queryInfo);
    }

    /**
     * Pages a staff member's customers by StaffCustomType using a map body. A targetStaffId of 0
     * is replaced by the signed-in staff id, as in share.
     */
    public static Subscriber<PageResponse<StaffCustom>> getStaffTypeCustoms(
            @NonNull IContext context,
            int targetStaffId,
            @NonNull StaffCustomType customType,
            int pageNum, int pageSize,
            Observer<PageResponse<StaffCustom>> observer){
        Map<String, Object> params = new HashMap<>();
        // Example: with a signed-in staff id of 12, passing 0 sends 12, and passing 45 sends 45.
        params.put("staffId", targetStaffId == 0 ? AccountHelper.getStaffId() : targetStaffId);
        // StaffCustomType exposes its wire value as the type field, whereas CustomType above uses
        // value.
        params.put("customerType", customType.type);
        params.put("buildingId", EstateHelper.getSelectedEstateId());
        params.put("pageNum", formatPageNum(pageNum));
        params.put("pageSize", pageSize);
        return request(context, getService().getStaffTypeCustoms(HttpUtils.getRequestBody(params)), observer);
    }

    public static Call<PageResponse<StaffCustom>> getStaffTypeCustomsAsync(
            int targetStaffId,
            @NonNull StaffCustomType customType,
            int pageNum, int pageSize,
            CharSequence queryInfo){
        Map<String, Object> params = new HashMap<>();
        params.put("staffId", targetStaffId == 0 ? AccountHelper.getStaffId() : targetStaffId);
        params.put("customerType", customType.type);
        // Puts the CharSequence itself into the map, unlike the governor and executive searches,
        // which store toString() or null.
        params.put("queryInfo", queryInfo);
        params.put("buildingId", EstateHelper.getSelectedEstateId());
        params.put("pageNum", formatPageNum(pageNum));
        params.put("pageSize", pageSize);
        return getService().getStaffTypeCustomsAsync(HttpUtils.getRequestBody(params));
    }

    /**
     * Lists the channels through which customers learn of the selected estate.
     */
    public static Subscriber<List<Channel>> getCustomLearnChannel(
            @NonNull IContext context,
            Action1<List<Channel>> action){
        return request(context, getService().getCustomLearnChannel(EstateHelper.getSelectedEstateId()), action);
    }

    /**
     * Loads the questionnaire questions; no estate or staff id is sent.
     */
    public static Subscriber<List<NaireQuestion>> getNaireQuestions(@NonNull IContext context, Action1<List<NaireQuestion>> action){
        return request(context, getService().getNaireQuestions(), action);
    }

    /**
     * Saves a customer's questionnaire answers from a NaireAnswerParams body.
     */
    public static Subscriber<String> modifyNaire(@NonNull IContext context, @NonNull NaireAnswerParams params, Action1<String> action){
        return request(context, getService().modifyNaire(HttpUtils.getRequestBody(params)), action);
    }

    /**
     * Loads the saved questionnaire answers of one customer.
     */
    public static Subscriber<List<NaireAnswer>> getCustomNaires(@NonNull IContext context, int customId, Action1<List<NaireAnswer>> action){
        return request(context, getService().getCustomNaires(customId), action);
    }

    /**
     * Loads houses using the caller's HousesParams fields as separate arguments. Only the staff id
     * comes from AccountHelper, so the estate id here is whatever params.getBuildingId() holds,
     * not the EstateHelper selection.
     */
    public static Subscriber<Houses> getHouses(
            @NonNull IContext context,
            @NonNull HousesParams params,
            Observer<Houses> observer){
        return request(context, getService().getHouses(
                params.getBuildingId(), params.getAerialViewId(),
                params.getBuildingLabelId(), AccountHelper.getStaffId(),
                params.getDetailNumber(), params.getUnit()), observer);
    }

    /**
     * Pages finished loan entries. Unlike most paged calls in this class, pageNum and pageSize are
     * taken from the params object without formatPageNum, while both estate ids come from
     * EstateHelper.
     */
    public static Subscriber<LoanDoneGroup> getLoanDone(
            @NonNull IContext context,
            @NonNull LoanRequestParams params,
            Observer<LoanDoneGroup> action){
        return request(context, getService().getLoanDone(
                params.getPageNum(), params.getPageSize(),
                EstateHelper.getSelectedEstateId(), EstateHelper.getSelectedStaffEstateId(),
                params.getBuildingLabelId(), params.getStatus()), action);
    }

    /**
     * Same layout as getLoanDone for unfinished loans, again using the params object's page values
     * directly.
     */
    public static Subscriber<LoanUnDoneGroup> getLoanUnDone(
            @NonNull IContext context,
            @NonNull LoanUnRequestParams params,
            Observer<LoanUnDoneGroup> action){
        return request(context, getService().getLoanUnDone(params.getPageNum(), params.getPageSize(),
                EstateHelper.getSelectedEstateId(), EstateHelper.getSelectedStaffEstateId(),
                params.getBuildingLabelId(), params.getStatus()), action);
    }


    /**
     * Submits a loan list update; the public name differs from the service method putLoanLists
     * that it calls.
     */
    public static Subscriber<String> putLoanList(
            @NonNull IContext context,
            @NonNull PutLoanRequestParams params,
            Action1<String> action){
        return request(context, getService().putLoanLists(HttpUtils.getRequestBody(params)), action);
    }

    /**
     * Loads the detail of one finished loan by id.
     */
    public static Subscriber<LoanDoneDetailGroup> getLoanDoneDetail(
            @NonNull IContext context,
            int loanId,
            Observer<LoanDoneDetailGroup> action){
        return request(context, getService().getLoanDoneDetail(loanId), action);
    }

    /**
     * Lists house labels of the selected estate with no label filter; the explicit null is the
     * label argument of the shared getHouseLabels service method.
     */
    public static Subscriber<List<HouseLabel>> getHouseLabels(
            @NonNull IContext context,
            Action1<List<HouseLabel>> action){
        return request(context, getService().getHouseLabels(EstateHelper.getSelectedEstateId(), null), action);
    }

    /**
     * Fetches deal percentages for a label. queryType is shifted by one before sending, so a
     * caller passing 0 sends 1 and passing 2 sends 3; this suits callers that count from zero,
     * such as a tab index.
     */
    public static Subscriber<DealPercent> getDealPercent(IContext context, int queryType, int labelId, Observer<DealPercent> observer) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("buildingId", EstateHelper.getSelectedEstateId());
        params.put("queryType", queryType + 1);
        // The key is spelled "houseLable" and is sent exactly as written.
        params.put("houseLable", labelId);
        params.put("staffId", AccountHelper.getStaffId());
        return request(context,getService().getdealpercent(HttpUtils.getRequestBody(params)),observer);
    }
    /**
     * Same endpoint as the one-argument getHouseLabels, but with a label id that may be null; null
     * gives the same request as that overload.
     */
    public static Subscriber<List<HouseLabel>> getHouseLabels(
            @NonNull IContext context, Integer labelId,
            Action1<List<HouseLabel>> action){
        return request(context, getService().getHouseLabels(EstateHelper.getSelectedEstateId(), labelId), action);
    }

    /**
     * Loads the aerial view of one label in the selected estate.
     */
    public static Subscriber<HousesAerialView> getHousesAerialView(
            @NonNull IContext context, int labelId,
            Observer<HousesAerialView> observer){
        return request(context, getService().getHousesAerialView(EstateHelper.getSelectedEstateId(), labelId), observer);
    }

    /**
     * Loads one house's detail; isFloor is sent as a numeric mode.
     */
    public static Subscriber<HousesDetail> getHousesDetail(
            @NonNull IContext context,
            int houseId, boolean isFloor,
            Action1<HousesDetail> action){
        // true becomes 2 and false becomes 1; the signed-in staff id is also sent.
        return request(context, getService().getHousesDetail(EstateHelper.getSelectedEstateId(), houseId, AccountHelper.getStaffId(), isFloor ? 2 : 1), action);
    }

    /**
     * Lists labels for the heat view of the selected estate.
     */
    public static Subscriber<List<HouseLabel>> getHeatHouseLabels(@NonNull IContext context, Action1<List<HouseLabel>> action){
        return request(context, getService().getHeatHouseLabels(EstateHelper.getSelectedEstateId()), action);
    }

    /**
     * Loads heat data per floor. Here HousesParams is serialised whole as the body, unlike
     * getHouses, which spreads its fields into arguments.
     */
    public static Subscriber<List<HouseFloorDtos>> getHeatHouses(
            @NonNull IContext context,
            @NonNull HousesParams params,
            Observer<List<HouseFloorDtos>> observer){
        return request(context, getService().getHeatHouses(HttpUtils.getRequestBody(params)), observer);
    }

    /**
     * Loads the credit record of targetStaffId; no estate id is sent.
     */
    public static Subscriber<StaffCreditRecord> getStaffCreditRecords(@NonNull IContext context, int targetStaffId, Action1<StaffCreditRecord> action){
        return request(context, getService().getStaffCreditRecords(targetStaffId), action);
    }

    /**
     * Records a demerit against an event or a staff member, choosing the endpoint from type;
     * params is any object that HttpUtils.getRequestBody can serialise. The return is nullable, so
     * callers must check it.
     */
    public static @Nullable Subscriber<String> recordDemerit(@NonNull IContext context, Object params, DemeritType type, Action1<String> action){
        // Identity comparison is enough for enum constants and also handles a null type without
        // throwing.
        if(type == DemeritType.Event){
            return request(context, getService().recordEventDemerit(HttpUtils.getRequestBody(params)), action);
        }else if(type == DemeritType.Staff){
            return request(context, getService().recordStaffDemerit(HttpUtils.getRequestBody(params)), action);
        }else {
            // Any other type, including null, sends nothing and returns null instead of a
            // Subscriber.
            return null;
        }
    }

    /**
     * Loads the summary of one staff member by id.
     */
    public static Subscriber<StaffAbstract> getStaffInfos(@NonNull IContext context, int staffId, Action1<StaffAbstract> action){
        return request(context, getService().getStaffInfos(staffId), action);
    }

    /**
     * Lists staff tied to one event.
     */
    public static Subscriber<List<EventStaff>> getEventStaffs(@NonNull IContext context, int eventId, Action1<List<EventStaff>> action){
        return request(context, getService().getEventStaffs(eventId), action);
    }

    /**
     * Loads credit records of one developer; the result goes to a full Observer.
     */
    public static Subscriber<List<DeveloperCreditRecord>> getDeveloperCreditRecords(@NonNull IContext context, int developerId, Observer<List<DeveloperCreditRecord>> observer){
        return request(context, getService().getDeveloperCreditRecords(developerId), observer);
    }

    /**
     * Loads credit records of one distributor.
     */
    public static Subscriber<List<DistributorCreditRecord>> getDistributorCreditRecords(@NonNull IContext context, int distributorId, Observer<List<DistributorCreditRecord>> observer){
        return request(context, getService().getDistributorCreditRecords(distributorId), observer);
    }

    /**
     * Loads credit records of one channel.
     */
    public static Subscriber<List<ChannelCreditRecord>> getChannelCreditRecords(@NonNull IContext context, int channelId, Observer<List<ChannelCreditRecord>> observer){
        return request(context, getService().getChannelCreditRecords(channelId), observer);
    }

    /**
     * Loads credit records of one broker.
     */
    public static Subscriber<List<BrokerCreditRecord>> getBrokerCreditRecords(@NonNull IContext context, int brokerId, Observer<List<BrokerCreditRecord>> observer){
        return request(context, getService().getBrokerCreditRecords(brokerId), observer);
    }

    /**
     * Lists exception events for the given staff id; it is a parameter here, not the signed-in
     * account.
     */
    public static Subscriber<List<ExceptionEvent>> getExceptionEvents(@NonNull IContext context, int staffId, Observer<List<ExceptionEvent>> observer){
        return request(context, getService().getExceptionEvents(staffId), observer);
    }

    /**
     * Lists demerit events for the given staff id.
     */
    public static Subscriber<List<DemeritEvent>> getDemeritEvents(@NonNull IContext context, int staffId, Observer<List<DemeritEvent>> observer){
        return request(context, getService().getDemeritEvents(staffId), observer);
    }

    /**
     * Marks a demerit with a multipart request: the event id and description go as text parts, and
     * files go as repeated parts named "files".
     */
    public static Subscriber<String> markDemerit(@NonNull IContext context, int eventId, String description, List<File> files, Observer<String> observer){
        // Integer.valueOf boxes the id so the Object-style text helper receives it as a number
        // object before it is turned into text.
        return request(context, getService().markDemerit(
                HttpUtils.getTextRequestBody(Integer.valueOf(eventId)),
                HttpUtils.getTextRequestBody(description),
                HttpUtils.getMultipartBodyParts("files", files)), observer);
    }

    /**
     * Loads the purchase record behind one order.
     */
    public static Subscriber<OrderPurchaseRecord> getOrderPurchaseRecord(@NonNull IContext context, int orderId, Observer<OrderPurchaseRecord> observer){
        return request(context, getService().getOrderPurchaseRecord(orderId), observer);
    }

    /**
     * Lists customers attached to one order.
     */
    public static Subscriber<List<OrderCustom>> getOrderCustoms(@NonNull IContext context, int orderId, Observer<List<OrderCustom>> observer){
        return request(context, getService().getOrderCustoms(orderId), observer);
    }

    /**
     * Lists customers attached to a definition order; same shape as getOrderCustoms but a
     * different endpoint.
     */
    public static Subscriber<List<OrderCustom>> getDefinitionOrderCustoms(@NonNull IContext context, int orderId, Observer<List<OrderCustom>> observer){
        return request(context, getService().getDefinitionOrderCustoms(orderId), observer);
    }

    /**
     * Loads a single payment record for one order, unlike getPaymentRecords, which returns a list
     * per customer.
     */
    public static Subscriber<NewPaymentRecord> getOrderPaymentRecord(@NonNull IContext context, int orderId, Observer<NewPaymentRecord> observer){
        return request(context, getService().getOrderPaymentRecord(orderId), observer);
    }

    /**
     * Pages deal orders of the selected staff-estate. A null contractType sends a null status
     * filter; otherwise its status field is sent.
     */
    public static Subscriber<PageResponse<DealOrder>> getDealOrders(
            @NonNull IContext context,
            @Nullable ContractType contractType, int pageNum,
            int pageSize, CharSequence queryInfo,
            Observer<PageResponse<DealOrder>> observer){
        // Integer.valueOf keeps both branches of the ternary as Integer, so the null branch stays
        // a null reference all the way into the service call.
        return request(context, getService().getDealOrders(
                contractType == null ? null : Integer.valueOf(contractType.status), formatPageNum(pageNum), pageSize, queryInfo, EstateHelper.getSelectedStaffEstateId()), observer);
    }

    /**
     * Refund-order twin of getDealOrders with the same filter, paging and staff-estate handling.
     */
    public static Subscriber<PageResponse<RefundOrder>> getRefundOrders(
            @NonNull IContext context,
            @Nullable ContractType contractType, int pageNum,
            int pageSize, CharSequence queryInfo,
            Observer<PageResponse<RefundOrder>> observer){
        return request(context, getService().getRefundOrders(
                contractType == null ? null : Integer.valueOf(contractType.status), formatPageNum(pageNum), pageSize, queryInfo, EstateHelper.getSelectedStaffEstateId()), observer);
    }

    /**
     * Background Call form of getDealOrders; queryInfo is converted with toString() here, or null,
     * while the Subscriber version forwards the CharSequence.
     */
    @WorkerThread
    public static Call<PageResponse<DealOrder>> getDealOrdersAsync(
            @Nullable ContractType contractType, int pageNum,
            int pageSize, CharSequence queryInfo){
        return getService().getDealOrdersAsync(
                contractType == null ? null : Integer.valueOf(contractType.status),
                formatPageNum(pageNum), pageSize, queryInfo == null ? null : queryInfo.toString(), EstateHelper.getSelectedStaffEstateId());
    }

    /**
     * Background Call form of getRefundOrders with the same null handling as getDealOrdersAsync.
     */
    @WorkerThread
    public static Call<PageResponse<RefundOrder>> getRefundOrdersAsync(
            @Nullable ContractType contractType, int pageNum,
            int pageSize, CharSequence queryInfo){
        return getService().getRefundOrdersAsync(
                contractType == null ? null : Integer.valueOf(contractType.status),
                formatPageNum(pageNum), pageSize, queryInfo == null ? null : queryInfo.toString(), EstateHelper.getSelectedStaffEstateId());
    }

    /**
     * Pages internal orders of the selected staff-estate; no search text or contract filter is
     * sent.
     */
    public static Subscriber<PageResponse<DealOrder>> getInsideOrders(
            @NonNull IContext context,
            int pageNum,
            int pageSize,
            Observer<PageResponse<DealOrder>> observer){
        return request(context, getService().getInsideOrders(formatPageNum(pageNum), pageSize, EstateHelper.getSelectedStaffEstateId()), observer);
    }

    /**
     * Loads the pre-filled data for a refund on one order.
     */
    public static Subscriber<RefundOrderFillInfo> getRefundOrderFillInfo(
            @NonNull IContext context,
            int orderId,
            Observer<RefundOrderFillInfo> observer){
        return request(context, getService().getRefundOrderFillInfo(orderId), observer);
    }

    /**
     * Lists bank cards of one customer for order use.
     */
    public static Subscriber<List<OrderBankCard>> getOrderBankCards(
            @NonNull IContext context,
            int customId,
            Observer<List<OrderBankCard>> observer){
        return request(context, getService().getOrderBankCards(customId), observer);
    }

    /**
     * Submits a refund approval from a SubmitRefundApprovalParams body.
     */
    public static Subscriber<String> submitRefundApproval(
            @NonNull IContext context,
            @NonNull SubmitRefundApprovalParams params,
            Observer<String> observer){
        return request(context, getService().submitRefundApproval(HttpUtils.getRequestBody(params)), observer);
    }

    /**
     * Lists parking entries for one record id.
     */
    public static Subscriber<List<Parking>> getParkings(
            @NonNull IContext context,
            int recordId,
            Action1<List<Parking>> action){
        return request(context, getService().getParkings(recordId), action);
    }

    /**
     * Loads notification counts or summary for the selected staff-estate.
     */
    public static Subscriber<PageNotify> getPageNotify(
            @NonNull IContext context,
            Observer<PageNotify> observer){
        return request(context, getService().getPageNotify(EstateHelper.getSelectedStaffEstateId()), observer);
    }

    /**
     * Pages reception notifications of the selected staff-estate.
     */
    public static Subscriber<PageResponse<ReceptionNotify>> getReceptionNotifies(
            @NonNull IContext context,
            int pageNum, int pageSize,
            Observer<PageResponse<ReceptionNotify>> observer){
        return request(context, getService().getReceptionNotifies(EstateHelper.getSelectedStaffEstateId(), formatPageNum(pageNum), pageSize), observer);
    }

    /**
     * Marks one message by id with no IContext and no caller callback; it returns the Subscriber
     * so the caller can still keep it.
     */
    public static Subscriber<String> updateMessageStatus(int messageId){
        Map<String, Object> params = new HashMap<>();
        params.put("id", messageId);
        // The null context and Callback.inclusion(null) give the request no screen and no result
        // handler, and the last argument is the same flag getCity passes as showLoading, set to
        // false here.
        return request(null, getService().updateMessageStatus(HttpUtils.getRequestBody(params)), Callback.inclusion(null), false);
    }


    public static Subscriber<PageResponse<SystemNotify>> getSystemNotifies(
            @Nullable IContext context,
            int pageNum, int pageSize, int notificationType,
            Observer<PageResponse<SystemNotify>> observer){
        return request(context, getService().getSystemNotifies(
                EstateHelper.getSelectedStaffEstateId(),
                formatPageNum(pageNum),
                pageSize,
                notificationType), observer);
    }

    /**
     * Loads the system notification prompt list of the selected staff-estate.
     */
    public static Subscriber<SystemNotifyList> getSystemNotifiesPrompt(
            @NonNull IContext context,
            Observer<SystemNotifyList> observer){
        return request(context, getService().getSystemNotifiesPrompt(EstateHelper.getSelectedStaffEstateId()), observer);
    }

    /**
     * Clears receptions for the given staffBuildingId, which the caller supplies instead of it
     * being read from EstateHelper.
     */
    public static Subscriber<String> cleanReception(
            @NonNull IContext context,
            int staffBuildingId, Observer<String> observer){
        Map<String, Object> params = new HashMap<>();
        params.put("staffBuildingId", staffBuildingId);
        return request(context, getService().cleanReception(HttpUtils.getRequestBody(params)), observer);
    }

    /**
     * Deletes one reception by id, sent under the key "id".
     */
    public static Subscriber<String> deleteReception(
            @NonNull IContext context,
            int receptionId, Observer<String> observer){
        Map<String, Object> params = new HashMap<>();
        params.put("id", receptionId);
        return request(context, getService().deleteReception(HttpUtils.getRequestBody(params)), observer);
    }

    /**
     * Asks a staff member to complete information. The sender is identified by the selected
     * staff-estate id, not the staff id, and the receiver by staff id plus the selected estate id.
     */
    public static Subscriber<String> notifyPerfect(
            @NonNull IContext context,
            int receiveStaffId, Action1<String> action){
        Map<String, Object> params = new HashMap<>();
        params.put("senderId", EstateHelper.getSelectedStaffEstateId());
        params.put("receiveStaffId", receiveStaffId);
        params.put("receiveBuildingId", EstateHelper.getSelectedEstateId());
        return request(context, getService().notifyPerfect(HttpUtils.getRequestBody(params)), action);
    }

    /**
     * Pages approval orders of the selected staff-estate; approvalType may be null to send no
     * status, and queryJob is forwarded as given.
     */
    public static Subscriber<PageResponse<ApprovalOrder>> getApprovalOrders(
            @NonNull IContext context, @Nullable ApprovalType approvalType, int pageNum,
            int pageSize, @Nullable String queryJob,
            Observer<PageResponse<ApprovalOrder>> observer){
        return request(context, getService().getApprovalOrders(
                EstateHelper.getSelectedStaffEstateId(),
                approvalType == null ? null : Integer.valueOf(approvalType.status),
                formatPageNum(pageNum), pageSize, queryJob), observer);
    }

    /**
     * Background Call form of approval-order paging that also accepts an optional contractType,
     * which the Subscriber version does not send.
     */
    @WorkerThread
    public static Call<PageResponse<ApprovalOrder>> getApprovalOrdersAsync(
            @Nullable ApprovalType approvalType, int pageNum,
            int pageSize, CharSequence queryJob, @Nullable ContractType contractType){
        // The argument order here (staff-estate, approval status, page, size, query, contract
        // status) must match the service method positionally.
        return getService().getApprovalOrdersAsync(
                EstateHelper.getSelectedStaffEstateId(),
                approvalType == null ? null : Integer.valueOf(approvalType.status),
                formatPageNum(pageNum), pageSize, queryJob == null ? null : queryJob.toString(),
                contractType == null ? null : Integer.valueOf(contractType.status));
    }


    /**
     * Pages orders of a numeric orderType for the selected staff-estate and returns the Call
     * unexecuted.
     */
    @WorkerThread
    public static Call<PageResponse<LoanDoneEntityGroup>> getOrdersAsync(
            int pageNum,
            int pageSize,
            int orderType,
            CharSequence queryInfo){
        return getService().getOrdersAsync(
                EstateHelper.getSelectedStaffEstateId(),
                formatPageNum(pageNum),
                pageSize,
                orderType,
                queryInfo == null ? null : queryInfo.toString());
    }

    /**
     * Loads one order's detail by record id.
     */
    public static Subscriber<OrderDetail> getOrderDetail(
            @NonNull IContext context,
            int recordId,
            Observer<OrderDetail> observer){
        return request(context, getService().getOrderDetail(recordId), observer);
    }

    /**
     * Submits an approval decision from a SubmitApprovalParams body.
     */
    public static Subscriber<String> submitApproval(
            @NonNull IContext context,
            @NonNull SubmitApprovalParams params,
            Action1<String> action){
        return request(context, getService().submitApproval(HttpUtils.getRequestBody(params)), action);
    }

    /**
     * Pages finance orders in the make-collections list; this and the next four methods share one
     * shape and differ only in the endpoint.
     */
    public static Subscriber<PageResponse<FinanceOrder>> getFinanceMakeCollectionsOrders(
            @NonNull IContext context, int pageNum,
            int pageSize, @Nullable String queryInfo,
            Observer<PageResponse<FinanceOrder>> observer){
        return request(context, getService().getFinanceMakeCollectionsOrders(
                EstateHelper.getSelectedStaffEstateId(),
                formatPageNum(pageNum), pageSize, queryInfo), observer);
    }

    /**
     * Same request as the one-argument getHouseLabels, but reports through a full Observer instead
     * of an Action1.
     */
    public static Subscriber<List<HouseLabel>> getHouseLabelsSub(
            @NonNull IContext context,
            Observer<List<HouseLabel>> observer){
        return request(context, getService().getHouseLabels(EstateHelper.getSelectedEstateId(), null), observer);
    }

    /**
     * Pages the finance orders in the no-make-collections list.
     */
    public static Subscriber<PageResponse<FinanceOrder>> getFinanceNoMakeCollectionsOrders(
            @NonNull IContext context, int pageNum,
            int pageSize, @Nullable String queryInfo,
            Observer<PageResponse<FinanceOrder>> observer){
        return request(context, getService().getFinanceNoMakeCollectionsOrders(
                EstateHelper.getSelectedStaffEstateId(),
                formatPageNum(pageNum), pageSize, queryInfo), observer);
    }

    /**
     * Pages the finance orders in the refund list.
     */
    public static Subscriber<PageResponse<FinanceOrder>> getFinanceRefundOrders(
            @NonNull IContext context, int pageNum,
            int pageSize, @Nullable String queryInfo,
            Observer<PageResponse<FinanceOrder>> observer){
        return request(context, getService().getFinanceRefundOrders(
                EstateHelper.getSelectedStaffEstateId(),
                formatPageNum(pageNum), pageSize, queryInfo), observer);
    }

    /**
     * Pages the finance orders in the no-refund list.
     */
    public static Subscriber<PageResponse<FinanceOrder>> getFinanceNoRefundOrders(
            @NonNull IContext context, int pageNum,
            int pageSize, @Nullable String queryInfo,
            Observer<PageResponse<FinanceOrder>> observer){
        return request(context, getService().getFinanceNoRefundOrders(
                EstateHelper.getSelectedStaffEstateId(),
                formatPageNum(pageNum), pageSize, queryInfo), observer);
    }

    /**
     * Pages the finance orders in the invalid list.
     */
    public static Subscriber<PageResponse<FinanceOrder>> getFinanceInvalidOrders(
            @NonNull IContext context, int pageNum,
            int pageSize, @Nullable String queryInfo,
            Observer<PageResponse<FinanceOrder>> observer){
        return request(context, getService().getFinanceInvalidOrders(
                EstateHelper.getSelectedStaffEstateId(),
                formatPageNum(pageNum), pageSize, queryInfo), observer);
    }

    /**
     * Background Call form of the make-collections list; queryInfo becomes a String or null. The
     * four methods after it follow the same pattern for the other finance lists.
     */
    @WorkerThread
    public static Call<PageResponse<FinanceOrder>> getFinanceMakeCollectionsOrdersAsync(
            int pageNum, int pageSize, CharSequence queryInfo){
        return getService().getFinanceMakeCollectionsOrdersAsync(
                EstateHelper.getSelectedStaffEstateId(),
                formatPageNum(pageNum), pageSize, queryInfo == null ? null : queryInfo.toString());
    }

    /**
     * Background Call form of the no-make-collections list.
     */
    @WorkerThread
    public static Call<PageResponse<FinanceOrder>> getFinanceNoMakeCollectionsOrdersAsync(
            int pageNum, int pageSize, CharSequence queryInfo){
        return getService().getFinanceNoMakeCollectionsOrdersAsync(
                EstateHelper.getSelectedStaffEstateId(),
                formatPageNum(pageNum), pageSize, queryInfo == null ? null : queryInfo.toString());
    }

    /**
     * Background Call form of the refund list.
     */
    @WorkerThread
    public static Call<PageResponse<FinanceOrder>> getFinanceRefundOrdersAsync(
            int pageNum, int pageSize, CharSequence queryInfo){
        return getService().getFinanceRefundOrdersAsync(
                EstateHelper.getSelectedStaffEstateId(),
                formatPageNum(pageNum), pageSize, queryInfo == null ? null : queryInfo.toString());
    }

    /**
     * Background Call form of the no-refund list.
     */
    @WorkerThread
    public static Call<PageResponse<FinanceOrder>> getFinanceNoRefundOrdersAsync(
            int pageNum, int pageSize, CharSequence queryInfo){
        return getService().getFinanceNoRefundOrdersAsync(
                EstateHelper.getSelectedStaffEstateId(),
                formatPageNum(pageNum), pageSize, queryInfo == null ? null : queryInfo.toString());
    }

    /**
     * Background Call form of the invalid list.
     */
    @WorkerThread
    public static Call<PageResponse<FinanceOrder>> getFinanceInvalidOrdersAsync(
            int pageNum, int pageSize, CharSequence queryInfo){
        return getService().getFinanceInvalidOrdersAsync(
                EstateHelper.getSelectedStaffEstateId(),
                formatPageNum(pageNum), pageSize, queryInfo == null ? null : queryInfo.toString());
    }

    /**
     * Loads the detail of one refund order.
     */
    public static Subscriber<RefundOrderDetail> getRefundOrderDetail(
            @NonNull IContext context,
            int orderId,
            Observer<RefundOrderDetail> observer){
        return request(context, getService().getRefundOrderDetail(orderId), observer);
    }

    /**
     * Loads the detail of an order still to be collected.
     */
    public static Subscriber<TakeOrderDetail> getTakeOrderDetail(
            @NonNull IContext context,
            int orderId,
            Observer<TakeOrderDetail> observer){
        return request(context, getService().getTakeOrderDetail(orderId), observer);
    }

    /**
     * Confirms a finance collection by adding a record through the addMakeCollectionsRecord
     * endpoint.
     */
    public static Subscriber<String> confirmFinanceTake(
            @NonNull IContext context,
            @NonNull FinanceTakeParams params,
            Action1<String> action){
        return request(context, getService().addMakeCollectionsRecord(HttpUtils.getRequestBody(params)), action);
    }

    /**
     * Confirms a finance refund through the confirmRefund endpoint.
     */
    public static Subscriber<String> confirmFinanceRefund(
            @NonNull IContext context,
            @NonNull FinanceRefundParams params,
            Action1<String> action){
        return request(context, getService().confirmRefund(HttpUtils.getRequestBody(params)), action);
    }

    /**
     * Loads the detail of an order already collected.
     */
    public static Subscriber<TakedOrderDetail> getTakedOrderDetail(
            @NonNull IContext context,
            int orderId,
            Observer<TakedOrderDetail> observer){
        return request(context, getService().getTakedOrderDetail(orderId), observer);
    }

    /**
     * Invalidates a collection record; the parameter is called orderId, but it is sent under the
     * key "recordId".
     */
    public static Subscriber<String> invalidTakeRecord(
            @NonNull IContext context,
            int orderId,
            Action1<String> action){
        Map<String, Object> params = new HashMap<>();
        params.put("recordId", orderId);
        return request(context, getService().invalidTakeRecord(HttpUtils.getRequestBody(params)), action);
    }

    /**
     * Loads credit records for the selected estate.
     */
    public static Subscriber<CreditRecords> getCreditRecords(
            @NonNull IContext context,
            Observer<CreditRecords> observer){
        return request(context, getService().getCreditRecords(EstateHelper.getSelectedEstateId()), observer);
    }

    /**
     * Background search over credit records; a null queryInfo is sent as null, and anything else
     * as its String form.
     */
    @WorkerThread
    public static Call<CreditRecords> getCreditRecordsAsync(@Nullable CharSequence queryInfo){
        return getService().getCreditRecordsAsync(EstateHelper.getSelectedEstateId(),
                queryInfo == null ? null : queryInfo.toString());
    }

    /**
     * Loads staff information of one distribution group within the selected estate.
     */
    public static Subscriber<GroupStaffInfos> getDistributionInfos(
            @NonNull IContext context,
            int distributionId,
            Action1<GroupStaffInfos> action){
        return request(context, getService().getDistributionInfos(EstateHelper.getSelectedEstateId(), distributionId), action);
    }

    /**
     * Same arguments as getDistributionInfos, sent to the channel-group endpoint with the same
     * GroupStaffInfos result.
     */
    public static Subscriber<GroupStaffInfos> getChannelGroupInfos(
            @NonNull IContext context,
            int distributionId,
            Action1<GroupStaffInfos> action){
        return request(context, getService().getChannelGroupInfos(EstateHelper.getSelectedEstateId(), distributionId), action);
    }

    /**
     * Loads loan information for the given id within the selected estate.
     */
    public static Subscriber<LoanInfos> getLoanInfos(
            @NonNull IContext context,
            int distributionId,
            Action1<LoanInfos> action){
        return request(context, getService().getLoanInfos(EstateHelper.getSelectedEstateId(), distributionId), action);
    }

    /**
     * The six calculators that follow each serialise LoanParams as the body and call one endpoint;
     * callers normally reach them through getNormalLoan or getGroupLoan, which pick the endpoint.
     */
    public static Subscriber<NormalLoan> getAccumulationFundLoanEqualPrincipal(
            @NonNull IContext context,
            @NonNull LoanParams loanParams,
            Action1<NormalLoan> action){
        // Endpoint for a housing-fund loan repaid by equal principal.
        return request(context, getService().getAccumulationFundLoanEqualPrincipal(HttpUtils.getRequestBody(loanParams)), action);
    }

    public static Subscriber<NormalLoan> getCommercialLoanInterestLoanEqualPrincipal(
            @NonNull IContext context,
            @NonNull LoanParams loanParams,
            Action1<NormalLoan> action){
        // Endpoint for a commercial loan repaid by equal principal.
        return request(context, getService().getCommercialLoanInterestLoanEqualPrincipal(HttpUtils.getRequestBody(loanParams)), action);
    }

    public static Subscriber<GroupLoan> getGroupLoanEqualPrincipal(
            @NonNull IContext context,
            @NonNull LoanParams loanParams,
            Action1<GroupLoan> action){
        // Endpoint for a combined loan repaid by equal principal; it returns GroupLoan rather than
        // NormalLoan.
        return request(context, getService().getGroupLoanEqualPrincipal(HttpUtils.getRequestBody(loanParams)), action);
    }

    public static Subscriber<NormalLoan> getAccumulationFundLoanEqualPrincipalAndInterest(
            @NonNull IContext context,
            @NonNull LoanParams loanParams,
            Action1<NormalLoan> action){
        // Endpoint for a housing-fund loan repaid by equal principal and interest.
        return request(context, getService().getAccumulationFundLoanEqualPrincipalAndInterest(HttpUtils.getRequestBody(loanParams)), action);
    }

    public static Subscriber<NormalLoan> getCommercialLoanInterestLoanEqualPrincipalAndInterest(
            @NonNull IContext context,
            @NonNull LoanParams loanParams,
            Action1<NormalLoan> action){
        // Endpoint for a commercial loan repaid by equal principal and interest.
        return request(context, getService().getCommercialLoanInterestLoanEqualPrincipalAndInterest(HttpUtils.getRequestBody(loanParams)), action);
    }

    public static Subscriber<GroupLoan> getGroupLoanEqualPrincipalAndInterest(
            @NonNull IContext context,
            @NonNull LoanParams loanParams,
            Action1<GroupLoan> action){
        // Endpoint for a combined loan repaid by equal principal and interest.
        return request(context, getService().getGroupLoanEqualPrincipalAndInterest(HttpUtils.getRequestBody(loanParams)), action);
    }

    /**
     * Picks the housing-fund endpoint by interest type.
     */
    public static Subscriber<NormalLoan> getAccumulationFundLoan(
            @NonNull IContext context,
            @NonNull LoanParams loanParams,
            @NonNull InterestType interestType,
            Action1<NormalLoan> action){
        // Only InterestType.EqualPrincipal takes the first branch; any other value, including
        // null, goes to the principal-and-interest endpoint.
        return interestType == InterestType.EqualPrincipal ?
                getAccumulationFundLoanEqualPrincipal(context, loanParams, action) :
                getAccumulationFundLoanEqualPrincipalAndInterest(context, loanParams, action);
    }

    /**
     * Picks the commercial endpoint by interest type, using the same rule as
     * getAccumulationFundLoan.
     */
    public static Subscriber<NormalLoan> getCommercialLoanInterestLoan(
            @NonNull IContext context,
            @NonNull LoanParams loanParams,
            @NonNull InterestType interestType,
            Action1<NormalLoan> action){
        return interestType == InterestType.EqualPrincipal ?
                getCommercialLoanInterestLoanEqualPrincipal(context, loanParams, action) :
                getCommercialLoanInterestLoanEqualPrincipalAndInterest(context, loanParams, action);
    }

    /**
     * Top-level calculator for a single loan: it chooses the fund or commercial family first, then
     * the repayment method.
     */
    public static Subscriber<NormalLoan> getNormalLoan(
            @NonNull IContext context,
            @NonNull LoanMode loanMode,
            @NonNull LoanParams loanParams,
            @NonNull InterestType interestType,
            Action1<NormalLoan> action){
        // Mutates the caller's LoanParams, so the houses type stays null on that object after this
        // call, before the body is serialised.
        loanParams.setHousesType(null);
        // LoanMode.AccumulationFund selects the fund family; every other value, including null,
        // selects the commercial family. Example: commercial with EqualPrincipal ends at
        // getCommercialLoanInterestLoanEqualPrincipal.
        return loanMode == LoanMode.AccumulationFund ?
                getAccumulationFundLoan(context, loanParams, interestType, action) :
                getCommercialLoanInterestLoan(context, loanParams, interestType, action);
    }

    /**
     * Top-level calculator for a combined loan; there is no loan-mode choice, only the repayment
     * method.
     */
    public static Subscriber<GroupLoan> getGroupLoan(
            @NonNull IContext context,
            @NonNull LoanParams loanParams,
            @NonNull InterestType interestType,
            Action1<GroupLoan> action){
        // The same caller-visible mutation as in getNormalLoan: housesType is cleared on the
        // passed object before sending.
        loanParams.setHousesType(null);
        return interestType == InterestType.EqualPrincipal ?
                getGroupLoanEqualPrincipal(context, loanParams, action) :
                getGroupLoanEqualPrincipalAndInterest(context, loanParams, action);
    }

    /**
     * Loads visit counts for a year in the selected estate for the signed-in staff.
     */
    public static Subscriber<List<VisitCount>> getVisitCount(
            @NonNull IContext context,
            int year, int monthSplit,
            Observer<List<VisitCount>> observer){
        Map<String, Object> params = new HashMap<>();
        params.put("buildingId",EstateHelper.getSelectedEstateId());
        params.put("year", year);
        // monthSplit is sent under "statisticsType"; the name differs from the key, but the value
        // passes unchanged.
        params.put("statisticsType", monthSplit);
        params.put("staffId", AccountHelper.getStaffId());
        return request(context,getService().getVisitCount(HttpUtils.getRequestBody(params)), observer);
    }

    /**
     * Loads channel visit counts for a StatisticsDateParams range.
     */
    public static Subscriber<List<ChannelVisitCount>> getChannelVisitCount(
            @NonNull IContext context,
            @NonNull StatisticsDateParams params,
            Observer<List<ChannelVisitCount>> observer){
        return request(context,getService().getChannelVisitCount(HttpUtils.getRequestBody(params)), observer);
    }

    /**
     * Loads channel statistics for the same kind of date parameters.
     */
    public static Subscriber<List<ChannelStatictics>> getChannelStatictics(
            @NonNull IContext context,
            @NonNull StatisticsDateParams params,
            Observer<List<ChannelStatictics>>observer) {
        return request(context,getService().getChannelStatictics(HttpUtils.getRequestBody(params)), observer);
    }

    /**
     * Loads visit counts per channel group from a ChannelVisitParams body.
     */
    public static Subscriber<List<ChannelVisitCount>> getChannaelGroupVisitCount(
            @NonNull IContext context,
            @NonNull ChannelVisitParams params,
            Observer<List<ChannelVisitCount>> observer){
        return request(context,getService().getChannaelGroupVisitCount(HttpUtils.getRequestBody(params)),observer);
    }

    /**
     * Loads the new-versus-repeat visit split per channel group from the same params type.
     */
    public static Subscriber<List<ChannelVisitStatistics>> getChannaelGroupNewOldVisitCount(
            @NonNull IContext context,
            @NonNull ChannelVisitParams params,
            Observer<List<ChannelVisitStatistics>> observer){
        return request(context,getService().getChannaelGroupNewOldVisitCount(HttpUtils.getRequestBody(params)), observer);
    }

    /**
     * Builds a trend body for one label and year; labelId is a long, so it is serialised from a
     * Long value, and no staff id is sent.
     */
    public static Subscriber<List<ChannelVisitTrend>> getChannaelVisitTrend(
            @NonNull IContext context,
            long labelId, int year,int statisticsType,
            Observer<List<ChannelVisitTrend>> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("buildingId",EstateHelper.getSelectedEstateId());
        params.put("year", year);
        params.put("statisticsType", statisticsType);
        params.put("labelId", labelId);
        return request(context,getService().getChannaelVisitTrend(HttpUtils.getRequestBody(params)), observer);
    }

    /**
     * Loads the new-versus-repeat visit statistics per channel for a date range.
     */
    public static Subscriber<List<ChannelVisitStatistics>> getChannaelNewOldVisitStatistics(
            @NonNull IContext context,
            @NonNull StatisticsDateParams params,
            Observer<List<ChannelVisitStatistics>> observer) {
        return request(context,getService().getChannaelNewOldVisitStatistics(HttpUtils.getRequestBody(params)), observer);
    }

    /**
     * Like getChannaelVisitTrend but without a label, giving an estate-wide new-versus-repeat
     * trend.
     */
    public static Subscriber<List<ChannelNewOldVisitTrend>> getChannaelNewOldVisitTrend(
            @NonNull IContext context,
            int year,int statisticsType,
            Observer<List<ChannelNewOldVisitTrend>> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("buildingId",EstateHelper.getSelectedEstateId());
        params.put("year", year);
        params.put("statisticsType", statisticsType);
        return request(context,getService().getChannaelNewOldVisitTrend(HttpUtils.getRequestBody(params)), observer);
    }


    /**
     * Loads the deal rate for a date range.
     */
    public static Subscriber<DealRate> getDealRate(
            @NonNull IContext context,
            @NonNull StatisticsDateParams dateParams,
            Observer<DealRate> observer){
        return request(context, getService().getDealRate(HttpUtils.getRequestBody(dateParams)), observer);
    }

    /**
     * Loads deal-rate trends as a list of series from a DealRateTrendParams body.
     */
    public static Subscriber<List<List<DealRateTrend>>> getDealRateTrends(
            @NonNull IContext context,
            @NonNull DealRateTrendParams params,
            Observer<List<List<DealRateTrend>>> observer){
        return request(context, getService().getDealRateTrends(HttpUtils.getRequestBody(params)), observer);
    }

    /**
     * Calls the same getDealRateTrends endpoint as the method above but builds the body from a map
     * that also carries the signed-in staff id; the endpoint accepts either body source.
     */
    public static Subscriber<List<List<DealRateTrend>>> getDealRateTrendsNew(
            @NonNull IContext context,
            long labelId, int year, int statisticsType,
            Observer<List<List<DealRateTrend>>> observer){
        Map<String, Object> params = new HashMap<>();
        params.put("buildingId",EstateHelper.getSelectedEstateId());
        params.put("year", year);
        params.put("statisticsType", statisticsType);
        params.put("labelId", labelId);
        params.put("staffId", AccountHelper.getStaffId());
        return request(context, getService().getDealRateTrends(HttpUtils.getRequestBody(params)), observer);
    }

    /**
     * Loads the conversion rate for a date range.
     */
    public static Subscriber<ConvertRate> getConvertRate(
            @NonNull IContext context,
            @NonNull StatisticsDateParams dateParams,
            Observer<ConvertRate> observer){
        return request(context, getService().getConvertRate(HttpUtils.getRequestBody(dateParams)), observer);
    }

    /**
     * Loads the stock summary of the selected estate for one houses type; type must be non-null
     * because getValue() is called on it.
     */
    public static Subscriber<EstateStock> getEstateStock(
            @NonNull IContext context,
            HousesType type,
            Observer<EstateStock> observer){
        Map<String, Object> params = new HashMap<>();
        params.put("buildingId",EstateHelper.getSelectedEstateId());
        params.put("queryType", type.getValue());
        return request(context,getService().getEstateStock(HttpUtils.getRequestBody(params)), observer);
    }

    /**
     * Loads stock per unit for one building number (detailNumber) and houses type.
     */
    public static Subscriber<UnitStock> getUnitStocks(
            @NonNull IContext context,
            HousesType type, int detailNumber,
            Observer<UnitStock> observer){
        Map<String, Object> params = new HashMap<>();
        params.put("buildingId",EstateHelper.getSelectedEstateId());
        params.put("detailNumber", detailNumber);
        params.put("queryType", type.getValue());
        return request(context,getService().getUnitStocks(HttpUtils.getRequestBody(params)), observer);
    }

    /**
     * Loads an introduction-group ranking; this and the next five ranking calls serialise a
     * RankingStatisticsDateParams and differ only by endpoint and result type.
     */
    public static Subscriber<Ranking> getIntroGroupRanking(
            @NonNull IContext context,
            @NonNull RankingStatisticsDateParams dateParams,
            Observer<Ranking> observer){
        return request(context, getService().getIntroGroupRanking(HttpUtils.getRequestBody(dateParams)), observer);
    }

    /**
     * Loads the group ranking.
     */
    public static Subscriber<Ranking> getGroupRanking(
            @NonNull IContext context,
            @NonNull RankingStatisticsDateParams dateParams,
            Observer<Ranking> observer){
        return request(context, getService().getGroupRanking(HttpUtils.getRequestBody(dateParams)), observer);
    }

    /**
     * Loads the total ranking.
     */
    public static Subscriber<Ranking> getTotalRanking(
            @NonNull IContext context,
            @NonNull RankingStatisticsDateParams dateParams,
            Observer<Ranking> observer){
        return request(context, getService().getTotalRanking(HttpUtils.getRequestBody(dateParams)), observer);
    }

    /**
     * Loads the distributor ranking.
     */
    public static Subscriber<Ranking> getDistributoRanking(
            @NonNull IContext context,
            @NonNull RankingStatisticsDateParams dateParams,
            Observer<Ranking> observer){
        return request(context, getService().getDistributoRanking(HttpUtils.getRequestBody(dateParams)), observer);
    }

    /**
     * Loads a distributor ranking detail, returned as RankingDetail.
     */
    public static Subscriber<RankingDetail> getDistributoRankingDetail(
            @NonNull IContext context,
            @NonNull RankingStatisticsDateParams dateParams,
            Observer<RankingDetail> observer){
        return request(context, getService().getDistributoRankingDetail(HttpUtils.getRequestBody(dateParams)), observer);
    }

    /**
     * Loads a staff ranking detail, returned as RankingDetail.
     */
    public static Subscriber<RankingDetail> getStaffRankingDetail(
            @NonNull IContext context,
            @NonNull RankingStatisticsDateParams dateParams,
            Observer<RankingDetail> observer){
        return request(context, getService().getStaffRankingDetail(HttpUtils.getRequestBody(dateParams)), observer);
    }

    /**
     * Loads payment-collection statistics of the selected estate for one houses type.
     */
    public static Subscriber<List<BackPaymentStatistics>> getBackPaymentStatistics(
            @NonNull IContext context,
            HousesType type,
            Observer<List<BackPaymentStatistics>> observer){
        Map<String, Object> params = new HashMap<>();
        params.put("buildingId",EstateHelper.getSelectedEstateId());
        params.put("queryType", type.getValue());
        // The same type value is sent under both "queryType" and "houseType".
        params.put("houseType", type.getValue());
        return request(context,getService().getBackPaymentStatistics(HttpUtils.getRequestBody(params)), observer);
    }

    /**
     * Lists staff in the payment-collection statistics. Both "houseType" and "queryType" carry the
     * houses type, while the int parameter named queryType travels under the key "type".
     */
    public static Subscriber<List<BackPaymentStaff>> getBackPaymentStaffs(
            @NonNull IContext context,
            HousesType type,
            PayType payType,
            int queryType,
            Observer<List<BackPaymentStaff>> observer){
        Map<String, Object> params = new HashMap<>();
        params.put("buildingId",EstateHelper.getSelectedEstateId());
        params.put("houseType", type.getValue());
        params.put("queryType", type.getValue());
        params.put("payType", payType.type);
        // Example: for a houses type whose value is 1 and a queryType argument of 3, the body
        // holds queryType 1, houseType 1 and type 3.
        params.put("type", queryType);
        return request(context,getService().getBackPaymentStaffs(HttpUtils.getRequestBody(params)), observer);
    }

    /**
     * Lists one staff member's lump-sum payment customers; the body matches getBackPaymentStaffs
     * plus the staff id.
     */
    public static Subscriber<List<BackPaymentCustom>> getBackPaymentCustomsLumpSum(
            @NonNull IContext context,
            int staffId,
            HousesType type,
            PayType payType,
            int queryType,
            Observer<List<BackPaymentCustom>> observer){
        Map<String, Object> params = new HashMap<>();
        params.put("buildingId",EstateHelper.getSelectedEstateId());
        params.put("houseType", type.getValue());
        params.put("queryType", type.getValue());
        params.put("payType", payType.type);
        params.put("type", queryType);
        // The staff id uses the key "staffID" with capital letters, exactly as sent; most other
        // bodies in this class use "staffId".
        params.put("staffID", staffId);
        return request(context,getService().getBackPaymentCustomsLumpSum(HttpUtils.getRequestBody(params)), observer);
    }

    /**
     * Loan-payment twin of getBackPaymentCustomsLumpSum; it builds an identical body and differs
     * only in the endpoint.
     */
    public static Subscriber<List<BackPaymentCustom>> getBackPaymentCustomsLoan(
            @NonNull IContext context,
            int staffId,
            HousesType type,
            PayType payType,
            int queryType,
            Observer<List<BackPaymentCustom>> observer){
        Map<String, Object> params = new HashMap<>();
        params.put("buildingId",EstateHelper.getSelectedEstateId());
        params.put("houseType", type.getValue());
        params.put("queryType", type.getValue());
        params.put("payType", payType.type);
        params.put("type", queryType);
        params.put("staffID", staffId);
        return request(context,getService().getBackPaymentCustomsLoan(HttpUtils.getRequestBody(params)), observer);
    }

    /**
     * Loads goal attainment for one month of the signed-in staff in the selected estate.
     */
    public static Subscriber<GoalAttainment> getGoalAttainment(
            @NonNull IContext context,
            int year, int month,
            Observer<GoalAttainment> observer){
        Map<String, Object> params = new HashMap<>();
        params.put("buildingId",EstateHelper.getSelectedEstateId());
        params.put("year", year);
        params.put("month", month);
        params.put("staffId", AccountHelper.getStaffId());
        return request(context,getService().getGoalAttainment(HttpUtils.getRequestBody(params)), observer);
    }

    /**
     * Lists property consultants visible to the signed-in director in the selected estate.
     */
    public static Subscriber<Supervisor> getDirectorSearchPropertyConsultants(
            @NonNull IContext context,
            Observer<Supervisor> observer){
        Map<String, Object> params = new HashMap<>();
        params.put("buildingId", EstateHelper.getSelectedEstateId());
        params.put("staffId", AccountHelper.getStaffId());
        return request(context,getService().getDirectorSearchPropertyConsultants(HttpUtils.getRequestBody(params)), observer);
    }

    /**
     * Lists directors visible to the signed-in executive; the body has the same two fields as the
     * director search.
     */
    public static Subscriber<StaffInfos> getExecutiveSearchDirectors(IContext context, Observer<StaffInfos> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("buildingId", EstateHelper.getSelectedEstateId());
        params.put("staffId", AccountHelper.getStaffId());
        return request(context,getService().getExecutiveSearchDirectors(HttpUtils.getRequestBody(params)), observer);
    }

    /**
     * Lists executives visible to the signed-in governor, with the same two-field body.
     */
    public static Subscriber<GovernorStaffInfos> getGovernorSearchExecutives(IContext context, Observer<GovernorStaffInfos> observer) {
        Map<String, Object> params = new HashMap<>();
        params.put("buildingId", EstateHelper.getSelectedEstateId());
        params.put("staffId", AccountHelper.getStaffId());
        return request(context,getService().getGovernorSearchExecutives(HttpUtils.getRequestBody(params)), observer);
    }

    /**
     * Same endpoint shape as getGoalAttainment, but for targetStaffId, which is placed under
     * "staffId" instead of the signed-in account.
     */
    public static Subscriber<GoalAttainment> getStaffGoalAttainment(
            @NonNull IContext context,
            int year, int month, int targetStaffId,
            Observer<GoalAttainment> observer){
        Map<String, Object> params = new HashMap<>();
        params.put("buildingId", EstateHelper.getSelectedEstateId());
        params.put("year", year);
        params.put("month", month);
        params.put("staffId", targetStaffId);
        return request(context,getService().getStaffGoalAttainment(HttpUtils.getRequestBody(params)), observer);
    }

    /**
     * Lists customers available for allotment by the signed-in staff in the selected estate.
     */
    public static Subscriber<List<AllotCustom>> getAllotCustoms(@NonNull IContext context, Action1<List<AllotCustom>> action){
        return request(context, getService().getAllotCustoms(EstateHelper.getSelectedEstateId(), AccountHelper.getStaffId()), action);
    }

    /**
     * Allots several customers to one staff member in one call by sending their ids as a single
     * comma-separated string.
     */
    public static Subscriber<List<AllotCustom>> allotCustoms(
            @NonNull IContext context,
            int targetStaffId, @NonNull List<AllotCustom> customs,
            int allotType, Action1<List<AllotCustom>> action){
        // Builds, for example, "3,8,15" from customers with ids 3, 8 and 15; an empty list yields
        // "", and one customer gives just its id with no comma.
        StringBuilder customIds = new StringBuilder();
        for (int i = 0; i < customs.size(); i++){
            // The comma is added before every id except the first, so the string never starts or
            // ends with a separator.
            if(i > 0) customIds.append(",");
            customIds.append(String.valueOf(customs.get(i).getId()));
        }

        return request(context, getService().allotCustoms(EstateHelper.getSelectedEstateId(), targetStaffId, customIds.toString(), allotType), action);
    }

    /**
     * Loads today's visits using a freshly constructed VisitDateParams, so only the defaults set
     * by that class's constructor go into the body.
     */
    public static Subscriber<TodayToVisit> getTodayToVisit(@NonNull IContext context, Action1<TodayToVisit> action){
        // Unlike the methods below, this takes no params argument; callers cannot change the date
        // from here.
        VisitDateParams params = new VisitDateParams();
        return request(context, getService().getTodayToVisit(HttpUtils.getRequestBody(params)), action);
    }

    /**
     * Loads new and repeat visits for caller-chosen dates.
     */
    public static Subscriber<List<NewRepeatVisit>> getNewRepeatVisits(
            @NonNull IContext context,
            VisitDateParams params, Action1<List<NewRepeatVisit>> action){
        return request(context, getService().getNewRepeatVisits(HttpUtils.getRequestBody(params)), action);
    }


    /**
     * Loads new and repeat visits per channel for the given dates.
     */
    public static Subscriber<List<ChannelNewRepeatVisit>> getChannelNewRepeatVisits(
            @NonNull IContext context,
            VisitDateParams params,
            Action1<List<ChannelNewRepeatVisit>> action) {
        return request(context, getService().getChannelNewRepeatVisits(HttpUtils.getRequestBody(params)), action);
    }

    /**
     * Loads the new-visit summary for the given dates.
     */
    public static Subscriber<NewVisit> getNewVisits(
            @NonNull IContext context,
            VisitDateParams params,
            Action1<NewVisit> action) {
        return request(context, getService().getNewVisits(HttpUtils.getRequestBody(params)), action);
    }

    /**
     * Loads new visits per channel, reporting through a full Observer rather than an Action1.
     */
    public static Subscriber<List<ChannelNewVisit>> getChannelNewVisits(
            @NonNull IContext context,
            VisitDateParams params, Observer<List<ChannelNewVisit>> observer) {
        return request(context, getService().getChannelNewVisits(HttpUtils.getRequestBody(params)), observer);
    }

    /**
     * Lists channels of new visits using the TakeVisitChannelParams type, which
     * getTakeVisitChannels also uses.
     */
    public static Subscriber<List<NewVisitChannel>> getNewVisitChannels(
            @NonNull IContext context,
            @NonNull TakeVisitChannelParams params, Observer<List<NewVisitChannel>> observer) {
        return request(context, getService().getNewVisitChannels(HttpUtils.getRequestBody(params)), observer);
    }

    /**
     * Lists customers of one new-visit channel, using the ChannelCustomParams type that
     * getChannelCustoms also uses.
     */
    public static Subscriber<NewVisitChannelCustom> getNewVisitChannelCustoms(
            @NonNull IContext context,
            @NonNull ChannelCustomParams params, Observer<NewVisitChannelCustom> observer) {
        return request(context, getService().getNewVisitChannelCustoms(HttpUtils.getRequestBody(params)), observer);
    }

    /**
     * Loads refund statistics of the selected estate for one houses type.
     */
    public static Subscriber<RefundStatistics> getRefundStatistics(
            @NonNull IContext context,
            HousesType type, Action1<RefundStatistics> action){
        Map<String, Object> params = new HashMap<>();
        params.put("buildingId",EstateHelper.getSelectedEstateId());
        params.put("queryType", type.getValue());
        return request(context, getService().getRefundStatistics(HttpUtils.getRequestBody(params)), action);
    }

    /**
     * Loads per-month refund statistics for one houses type and year.
     */
    public static Subscriber<List<MonthRefund>> getMonthRefundStatistics(
            @NonNull IContext context,
            HousesType type, int year,
            Action1<List<MonthRefund>> action){
        Map<String, Object> params = new HashMap<>();
        params.put("buildingId",EstateHelper.getSelectedEstateId());
        params.put("queryType", type.getValue());
        params.put("year", year);
        return request(context, getService().getMonthRefundStatistics(HttpUtils.getRequestBody(params)), action);
    }

    /**
     * Sends a face image as a base64 string, together with the selected estate id, and reports the
     * match result through an Observer.
     */
    public static Subscriber<FaceMatchResult> matchFace(@NonNull IContext context,
                                                        @NonNull String base64Face,
                                                        Observer<FaceMatchResult> observer){
        Map<String, Object> params = new HashMap<>();
        params.put("face", base64Face);
        params.put("buildingId", EstateHelper.getSelectedEstateId());
        return request(context, getService().matchFace(HttpUtils.getRequestBody(params)), observer);
    }

    /**
     * Pages convertible deal orders; buildingId and contractType come from the caller, not
     * EstateHelper. With staffId 42 the service receives staff 42 and a null staff-estate id; with
     * staffId 0 it receives the selected staff-estate id and a null staff.
     */
    public static Subscriber<PageResponse<DealInletOrder>> getConvertDealOrders(
            @NonNull IContext context, int pageNum,
            int pageSize, @Nullable CharSequence queryInfo,
            int buildingId, int contractType, int staffId, Observer<PageResponse<DealInletOrder>> observer) {
        // A non-zero staffId replaces the selected staff estate id
        return request(context, getService().getConvertDealOrders(formatPageNum(pageNum), pageSize, queryInfo,
                staffId != 0 ? null : Integer.valueOf(EstateHelper.getSelectedStaffEstateId()), buildingId, contractType,
                staffId != 0 ? Integer.valueOf(staffId) : null), observer);
    }

    /**
     * Lists houses bought by one customer for a given deal type.
     */
    public static Subscriber<List<BuyerHouses>> getBuyerHouses(
            @NonNull IContext context, int customId, int dealType, Observer<List<BuyerHouses>> observer){
        return request(context, getService().getBuyerHouses(customId, dealType), observer);
    }

    /**
     * Loads a customer's detail within an order for a deal status in the selected estate; the
     * result is the nested OrderDetail.OrderCustomDetail type.
     */
    public static Subscriber<OrderDetail.OrderCustomDetail> getOrderCustomDetail(
            @NonNull IContext context, int dealStatus, int customId, Observer<OrderDetail.OrderCustomDetail> observer){
        return request(context, getService().getOrderCustomDetail(EstateHelper.getSelectedEstateId(), dealStatus, customId), observer);
    }

    /**
     * Lists discounts available in the selected estate.
     */
    public static Subscriber<List<Discount>> getDiscounts(
            @NonNull IContext context, Observer<List<Discount>> observer){
        return request(context, getService().getDiscounts(EstateHelper.getSelectedEstateId()), observer);
    }

    /**
     * Saves an order that starts from a house, using a SaveOrderForHouse body, and returns the
     * resulting OrderDetail.
     */
    public static Subscriber<OrderDetail> saveOrderForHouse(
            @NonNull IContext context, @NonNull SaveOrderForHouse params, Observer<OrderDetail> observer){
        return request(context, getService().saveOrderForHouse(HttpUtils.getRequestBody(params)), observer);
    }

    /**
     * Saves an order that starts from an existing order; the body pairs the selected staff-estate
     * id with orderId.
     */
    public static Subscriber<OrderDetail> saveOrderForOrder(
            @NonNull IContext context, int orderId, Observer<OrderDetail> observer){
        Map<String, Object> params = new HashMap<>();
        params.put("staffBuildingId", EstateHelper.getSelectedStaffEstateId());
        params.put("orderId", orderId);
        return request(context, getService().saveOrderForOrder(HttpUtils.getRequestBody(params)), observer);
    }

    /**
     * Saves an order that starts from a customer, using a SaveOrderForCustom body.
     */
    public static Subscriber<OrderDetail> saveOrderForCustom(
            @NonNull IContext context, @NonNull SaveOrderForCustom params, Observer<OrderDetail> observer){
        return request(context, getService().saveOrderForCustom(HttpUtils.getRequestBody(params)), observer);
    }

    /**
     * Submits an order for audit and returns the updated OrderDetail.
     */
    public static Subscriber<OrderDetail> submitOrderAudit(
            @NonNull IContext context, @NonNull SubmitOrderParams params, Observer<OrderDetail> observer){
        return request(context, getService().submitOrderAudit(HttpUtils.getRequestBody(params)), observer);
    }

    /**
     * Loads order details for one house and deal type.
     */
    public static Subscriber<OrderDetail> getOrderDetailsByHouseId(
            @NonNull IContext context, int houseId, int dealType, Observer<OrderDetail> observer){
        return request(context, getService().getOrderDetailsByHouseId(houseId, dealType), observer);
    }
    /**
     * Loads the expense rules of the selected estate.
     */
    public static Subscriber<EstateExpensesRule> getEstateExpensesRule(
            @NonNull IContext context, Observer<EstateExpensesRule>observer) {
        return request(context, getService().getEstateExpensesRule(EstateHelper.getSelectedEstateId()), observer);
    }

    /**
     * Loads the detail of one definition order.
     */
    public static Subscriber<DefinitionOrderDetail> getDefinitionOrderDetail(
            @NonNull IContext context, int orderId, Observer<DefinitionOrderDetail> observer){
        return request(context, getService().getDefinitionOrderDetail(orderId), observer);
    }

    /**
     * Loads one customer's performance data.
     */
    public static Subscriber<CustomPerformance> getCustomPerformance(
            @NonNull IContext context, int customId, Observer<CustomPerformance> observer){
        return request(context, getService().getCustomPerformance(customId), observer);
    }

    /**
     * Pages definition orders; it sends both the selected estate id and the selected staff-estate
     * id, after the query text.
     */
    public static Subscriber<PageResponse<DefinitionOrder>> getDefinitionOrders(
            @NonNull IContext context, int pageNum, int pageSize,
            @Nullable CharSequence queryInfo,
            Observer<PageResponse<DefinitionOrder>> observer){
        return request(context, getService().getDefinitionOrders(formatPageNum(pageNum), pageSize, queryInfo, EstateHelper.getSelectedEstateId(), EstateHelper.getSelectedStaffEstateId()), observer);
    }

    /**
     * 问卷调查
     */
    public static Subscriber<List<Answer>> getQuestionnaire(@NonNull IContext context, @Nullable CharSequence queryInfo, @NonNull Observer<List<Answer>> observer) {
        // queryInfo may be null and is forwarded as a CharSequence together with the selected
        // estate id.
        return request(context, getService().getQuestionnaire(queryInfo, EstateHelper.getSelectedEstateId()), observer);
    }

    /**
     * Returns an Integer permission code for the signed-in staff in the selected estate.
     */
    public static Subscriber<Integer> getCreditPermission(@NonNull IContext context, @NonNull Observer<Integer> observer) {
        return request(context, getService().getCreditPermission(EstateHelper.getSelectedEstateId(), AccountHelper.getStaffId()), observer);
    }

    /**
     * 获取渠道分组
     */
    public static Subscriber<List<ChannelGroup>> getChannelGroups(@NonNull IContext context, @Nullable CharSequence queryInfo, @NonNull Observer<List<ChannelGroup>> observer) {
        // Lists channel groups of the selected estate, optionally filtered by queryInfo, which may
        // be null.
        return request(context, getService().getChannelGroups(EstateHelper.getSelectedEstateId(), queryInfo), observer);
    }

    /**
     * 搜索渠道专员
     */
    public static Call<List<DistributionStaff>> searchChannels(@Nullable CharSequence queryInfo) {
        // Returns an unexecuted Call for searching channel staff; it is not annotated
        // @WorkerThread, so the caller decides how it is run.
        return getService().searchChannels(EstateHelper.getSelectedEstateId(), queryInfo);
    }

    /**
     * 接访统计
     */
    public static Subscriber<TakeVisitStatistics> getTakeVisitStatistics(@NonNull IContext context, @NonNull TakeVisitStatisticsParams params, @NonNull Observer<TakeVisitStatistics> observer) {
        // Sends the caller's TakeVisitStatisticsParams as the body and returns the statistics
        // through an Observer.
        return request(context, getService().getTakeVisitStatistics(HttpUtils.getRequestBody(params)), observer);
    }

    /**
     * 接访渠道统计
     */
    public static Subscriber<List<TakeVisitChannel>> getTakeVisitChannels(@NonNull IContext context, @NonNull TakeVisitChannelParams params, @NonNull Observer<List<TakeVisitChannel>> observer) {
        // Sends a TakeVisitChannelParams body; the same type is used by getNewVisitChannels
        // against a different endpoint.
        return request(context, getService().getTakeVisitChannels(HttpUtils.getRequestBody(params)), observer);
    }

    /**
     * 接访渠道下客户
     */
    public static Subscriber<TakeVisitChannelCustom> getChannelCustoms(@NonNull IContext context, @NonNull ChannelCustomParams params, @NonNull Observer<TakeVisitChannelCustom> observer) {
        // Sends a ChannelCustomParams body; the same type is used by getNewVisitChannelCustoms
        // against a different endpoint.
        return request(context, getService().getChannelCustoms(HttpUtils.getRequestBody(params)), observer);
    }

    /**
     * Lists visit records of one customer.
     */
    public static Subscriber<List<CounselorCustomVisitRecord>> getTakeVisitRecords(@NonNull IContext context, int customId, @NonNull Observer<List<CounselorCustomVisitRecord>> observer) {
        return request(context, getService().getTakeVisitRecords(customId), observer);
    }

    /**
     * Attaches remarks to one channel; remarks are passed unchanged, including null, as a plain
     * argument rather than a body.
     */
    public static Subscriber<String> addChannelRemarks(@NonNull IContext context, int channelId,  String remarks, @NonNull Action1<String> action) {
        return request(context, getService().addChannelRemarks(channelId, remarks), action);
    }
}
