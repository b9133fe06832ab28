/*
 * Declares the app's remote API as a Retrofit service interface, and Retrofit generates its
 * implementation at runtime. Each method maps one HTTP call. Its relative path is resolved against
 * the Retrofit instance's base URL, and its parameters become query pairs, a single prebuilt
 * request body, or multipart parts. Every method returns either an RxJava Observable, which sends
 * a fresh request on each subscription and needs an RxJava call adapter on the Retrofit instance,
 * or a Retrofit Call, which sends only when executed or enqueued. Many paths are declared twice,
 * once per return style, and several paths are shared by methods that parse the same reply into
 * different entity types. The interface holds no state and imposes no call order.
 */
package com.pridania.app.dcontrol.httprequest.service;

import android.support.annotation.NonNull;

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
import com.pridania.app.dcontrol.entity.TakeVisitStatistics;
import com.pridania.app.dcontrol.entity.TakedOrderDetail;
import com.pridania.app.dcontrol.entity.TodayToVisit;
import com.pridania.app.dcontrol.entity.UnitStock;
import com.pridania.app.dcontrol.entity.VisitCount;
import com.pridania.app.dcontrol.httprequest.entity.PageResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Query;

import rx.Observable;

public interface HttpService {
    /**
     * The caller's RequestBody is posted unchanged, so its content type and field layout are
     * decided entirely by whoever builds it. The reply must deserialize into LoginEntity, or the
     * Observable errors.
     */
    @POST("public/index/login")
    Observable<LoginEntity> login(@Body RequestBody requestBody);

    /**
     * There are no parameters, so Retrofit posts an empty body. Emitting a String requires a
     * converter on the Retrofit instance that can produce String from the response.
     */
    @POST("sys/logout")
    Observable<String> logout();

    /**
     * This declaration and the next post the same body to the same path. The Observable form sends
     * once per subscription. The Call form sends only on execute or enqueue, and a single Call
     * instance can run just once; retries need clone.
     */
    @POST("customerManage/customerCheckList")
    Observable<PageResponse<StaffCustom>> getStaffTypeCustoms(@Body RequestBody requestBody);

    @POST("customerManage/customerCheckList")
    Call<PageResponse<StaffCustom>> getStaffTypeCustomsAsync(@Body RequestBody requestBody);

    /**
     * The tracking-list path is paired the same way: an Observable form here and a Call form
     * below, both returning a paged wrapper of Custom.
     */
    @POST("customerManage/getCustomerTrackingList")
    Observable<PageResponse<Custom>> getToTrackCustoms(@Body RequestBody requestBody);

    @POST("customerManage/getCustomerTrackingList")
    Call<PageResponse<Custom>> getToTrackCustomsAsync(@Body RequestBody requestBody);

    /**
     * The Void type tells Retrofit to discard the response body. Subscribers learn only success or
     * failure, never data from the server.
     */
    @POST("customerManage/supplementCustomer")
    Observable<Void> recordCustom(@Body RequestBody requestBody);

    /**
     * Multipart makes this a multipart/form-data request. The unnamed Part must be a
     * MultipartBody.Part that already carries its own form name and headers, so the caller sets
     * the field name when building it. NonNull is only a lint hint and adds no runtime check.
     */
    @Multipart
    @POST("sys/uploads")
    Observable<String> postFile(@Part @NonNull MultipartBody.Part file);

    /**
     * The caller's body is posted as is, and the reply comes back as plain text. Compare share
     * below, which uses a different path with the same signature.
     */
    @POST("customerManage/oneKeyShare")
    Observable<String> oneKeyShare(@Body RequestBody requestBody);

    @POST("customerManage/shareForOne")
    Observable<String> share(@Body RequestBody requestBody);

    /**
     * Builds a multipart request with one part named "id" carrying the customId body, one named
     * "faultDescribe", and one part per element of files, each with its own name and headers. An
     * empty list adds no file parts. The same path is also declared at recordStaffDemerit, which
     * posts a single body instead of multipart.
     */
    @Multipart
    @POST("credit/demerit")
    Observable<String> markDemerit(@Part(value = "id") RequestBody customId,
                                   @Part(value = "faultDescribe") RequestBody faultDescribe,
                                   @Part List<MultipartBody.Part> files);

    /**
     * Posts the caller's body to the customer status path. Any status encoding lives entirely in
     * that body.
     */
    @POST("customerManage/upCustomerStatus")
    Observable<String> convertCustomType(@Body RequestBody body);

    /**
     * Both ints are always sent, zero included. For example, customerId 42 with makeLoans 1
     * requests customerManage/updateCustomerMakeLoans?customerId=42&makeLoans=1.
     */
    @GET("customerManage/updateCustomerMakeLoans")
    Observable<String> convertDealCustomType(@Query("customerId") int customerId, @Query("makeLoans") int makeLoans);

    /**
     * Sends the id under the key "orderId", while getOrderCustoms below sends its identically
     * named parameter under "id". Swapping the two methods would send the wrong key.
     */
    @GET("definitionOrder/getGuestPurchaseRecord")
    Observable<List<OrderCustom>> getDefinitionOrderCustoms(@Query("orderId") int orderId);

    /**
     * The same path and key are used by getOrderPurchaseRecord, which parses the reply into one
     * OrderPurchaseRecord instead of a list of OrderCustom.
     */
    @GET("order/getGuestPurchaseRecord")
    Observable<List<OrderCustom>> getOrderCustoms(@Query("id") int orderId);

    /**
     * keyWord goes out under the query key queryInfo. A CharSequence is turned into text with
     * toString, and a null value leaves the key out of the URL.
     */
    @GET("customerManage/supplementCustomerRecord")
    Observable<PageResponse<RecordHistory>> getRecordHistorys(@Query("buildingId") int buildingId,
                                                              @Query("assistantStaffId") int assistantStaffId,
                                                              @Query("pageNum") int pageNum,
                                                              @Query("pageSize") int pageSize,
                                                              @Query("queryInfo") CharSequence keyWord);

    /**
     * The Observable form has no search term. The Call form below adds keyWord as an extra query
     * key on the same path.
     */
    @GET("customerManage/viewCustomerListByStaff")
    Observable<PageResponse<StaffCustom>> getStaffCustoms(@Query("buildingId") int buildingId,
                                                          @Query("staffId") int staffId,
                                                          @Query("customerStatus") int customerStatus,
                                                          @Query("pageNum") int pageNum,
                                                          @Query("pageSize") int pageSize);

    /**
     * With a null keyWord the URL matches the Observable form's, so both forms return the
     * unfiltered list.
     */
    @GET("customerManage/viewCustomerListByStaff")
    Call<PageResponse<StaffCustom>> getStaffCustomsAsync(@Query("buildingId") int buildingId,
                                                         @Query("staffId") int staffId,
                                                         @Query("customerStatus") int customerStatus,
                                                         @Query("pageNum") int pageNum,
                                                         @Query("pageSize") int pageSize,
                                                         @Query("keyWord") CharSequence keyWord);

    /**
     * The Java parameter customId is sent under the query key "id".
     */
    @GET("customerManage/getPurchaseRecordByCustomerID")
    Observable<List<PurchaseRecord>> getPurchaseRecords(@Query("id") int customId);

    @GET("order/getOrderDetails")
    Observable<OrderDetail> getOrderDetail(@Query("id") int id);

    /**
     * Looks up an order by house rather than by order id. Both ints are always sent, so a type of
     * 0 is transmitted, not omitted.
     */
    @GET("order/getOrderDetailsByHouseId")
    Observable<OrderDetail> getOrderDetailsByHouseId(@Query("type") int type,
                                                     @Query("houseId") int houseId);

    /**
     * Unlike submitApproval below, which yields only text, this parses the reply into an
     * OrderDetail.
     */
    @POST("order/submitOrderAudit")
    Observable<OrderDetail> submitOrderAudit(@Body RequestBody requestBody);

    @POST("order/submitAuditInfo")
    Observable<String> submitApproval(@Body RequestBody requestBody);

    /**
     * auditStatus is a boxed Integer, so passing null omits it. For example, staffBuildingId 5,
     * null status, page 1, size 20 and a null keyWord request
     * order/getAuditOrderList?staffBuildingId=5&pageNum=1&pageSize=20.
     */
    @GET("order/getAuditOrderList")
    Observable<PageResponse<ApprovalOrder>> getApprovalOrders(@Query("staffBuildingId") int staffBuildingId,
                                                              @Query("auditStatus") Integer auditStatus,
                                                              @Query("pageNum") int pageNum,
                                                              @Query("pageSize") int pageSize,
                                                              @Query("keyWord") String keyWord);

    /**
     * Same path as above with an extra orderType Integer. Like auditStatus and keyWord, it is
     * dropped from the URL when null.
     */
    @GET("order/getAuditOrderList")
    Call<PageResponse<ApprovalOrder>> getApprovalOrdersAsync(@Query("staffBuildingId") int staffBuildingId,
                                                             @Query("auditStatus") Integer auditStatus,
                                                             @Query("pageNum") int pageNum,
                                                             @Query("pageSize") int pageSize,
                                                             @Query("keyWord") String keyWord,
                                                             @Query("orderType") Integer orderType);

    /**
     * This method, getDealOrdersAsync, getRefundOrders and getRefundOrdersAsync all hit one path
     * with identical query keys. The orderType value is the only request-side difference, and the
     * chosen method decides whether the reply is read as DealOrder or RefundOrder pages.
     */
    @GET("order/getDealOrderList")
    Observable<PageResponse<DealOrder>> getDealOrders(@Query("orderType") Integer orderType,
                                                      @Query("pageNum") int pageNum,
                                                      @Query("pageSize") int pageSize,
                                                      @Query("keyWord") CharSequence keyWord,
                                                      @Query("staffBuildingId") int staffBuildingId);

    /**
     * Takes keyWord as String where the Observable form takes CharSequence. Both are sent as the
     * same text value.
     */
    @GET("order/getDealOrderList")
    Call<PageResponse<DealOrder>> getDealOrdersAsync(@Query("orderType") Integer orderType,
                                                     @Query("pageNum") int pageNum,
                                                     @Query("pageSize") int pageSize,
                                                     @Query("keyWord") String keyWord,
                                                     @Query("staffBuildingId") int staffBuildingId);

    /**
     * Returns RefundOrder pages from the deal-order path. Which rows come back depends on the
     * orderType passed, since every other key matches getDealOrders.
     */
    @GET("order/getDealOrderList")
    Observable<PageResponse<RefundOrder>> getRefundOrders(@Query("orderType") Integer orderType,
                                                          @Query("pageNum") int pageNum,
                                                          @Query("pageSize") int pageSize,
                                                          @Query("keyWord") CharSequence keyWord,
                                                          @Query("staffBuildingId") int staffBuildingId);

    @GET("order/getDealOrderList")
    Call<PageResponse<RefundOrder>> getRefundOrdersAsync(@Query("orderType") Integer orderType,
                                                         @Query("pageNum") int pageNum,
                                                         @Query("pageSize") int pageSize,
                                                         @Query("keyWord") String keyWord,
                                                         @Query("staffBuildingId") int staffBuildingId);

    /**
     * Refund detail is fetched by record id from the finance path, not the order path.
     */
    @GET("financeOrder/getOrderRefundDetails")
    Observable<RefundOrderDetail> getRefundOrderDetail(@Query("recordId") int recordId);

    /**
     * Posts the refund approval body. The result is text, like submitApproval.
     */
    @POST("order/submitRefundAudit")
    Observable<String> submitRefundApproval(@Body RequestBody body);

    /**
     * This and the next call post to finance paths and return plain text. What each body must
     * contain is set by the caller.
     */
    @POST("financeOrder/addRefundRecord")
    Observable<String> confirmRefund(@Body RequestBody body);

    @POST("financeOrder/abolishReceivableRecord")
    Observable<String> invalidTakeRecord(@Body RequestBody body);

    /**
     * Takes no keyword, so every call returns an unfiltered page for the building.
     */
    @GET("order/getInsideOrderList")
    Observable<PageResponse<DealOrder>> getInsideOrders(@Query("pageNum") int pageNum,
                                                        @Query("pageSize") int pageSize,
                                                        @Query("staffBuildingId") int staffBuildingId);

    /**
     * The order id is sent under the key "id".
     */
    @GET("order/getRefundFillInInfo")
    Observable<RefundOrderFillInfo> getRefundOrderFillInfo(@Query("id") int orderId);

    /**
     * The Java parameter id goes out under the key "orderId".
     */
    @GET("definitionOrder/getOrder")
    Observable<DefinitionOrderDetail> getDefinitionOrderDetail(@Query("orderId") int id);

    /**
     * The parameter distributionStaffId is sent under the key "distributionId", and id under
     * "buildingId".
     */
    @GET("credit/viewDistributionStaffList")
    Observable<GroupStaffInfos> getDistributionInfos(@Query("buildingId") int id, @Query("distributionId") int distributionStaffId);

    /**
     * Returns a Call, so the caller can cancel a pending search when the query text changes.
     * queryInfo is sent as text and omitted when null.
     */
    @GET("customerManage/distributionStaffs")
    Call<List<DistributionStaff>> searchChannels(@Query("buildingId") int id, @Query("queryInfo") CharSequence queryInfo);

    /**
     * Fetches one staff member's credit record by id.
     */
    @GET("credit/staffDetails")
    Observable<StaffCreditRecord> getStaffCreditRecords(@Query("id") int id);

    /**
     * Shares its path with markDemerit but posts a single prebuilt body rather than multipart
     * parts.
     */
    @POST("credit/demerit")
    Observable<String> recordStaffDemerit(@Body RequestBody body);

    /**
     * This and the next three GETs each take one id under the key "id" and return staff
     * information, abnormal events, demerit events and event staff.
     */
    @GET("credit/viewStaffInformation")
    Observable<StaffAbstract> getStaffInfos(@Query("id") int id);

    @GET("credit/abnormalList")
    Observable<List<ExceptionEvent>> getExceptionEvents(@Query("id") int id);

    @GET("credit/demeritList")
    Observable<List<DemeritEvent>> getDemeritEvents(@Query("id") int id);

    @GET("credit/viewStaffAbnormalDemerit")
    Observable<List<EventStaff>> getEventStaffs(@Query("id") int id);

    /**
     * Posts the caller's body to record a demerit against an abnormal event. The reply is text.
     */
    @POST("credit/abnormalDemerit")
    Observable<String> recordEventDemerit(@Body RequestBody body);

    /**
     * The home menu list is keyed by staffBuildingId.
     */
    @GET("sys/resource/list")
    Observable<List<HomeMenu>> getHomeMenus(@Query("staffBuildingId") int staffBuildingId);

    //构建积分列表
    @GET("credit/gradeIndependentBrokerList")
    Observable<List<BrokerCreditRecord>> getBrokerCreditRecords(@Query("buildingId") int buildingId);

    /**
     * Distributor and developer credit lists are both keyed only by buildingId.
     */
    @GET("credit/gradeDistributionList")
    Observable<List<DistributorCreditRecord>> getDistributorCreditRecords(@Query("buildingId") int buildingId);

    @GET("credit/getDeveloperRecordList")
    Observable<List<DeveloperCreditRecord>> getDeveloperCreditRecords(@Query("buildingId") int buildingId);

    //获取构建积分列表人员
    @GET("credit/viewChannelGroupStaffList")
    Observable<GroupStaffInfos> getChannelGroupInfos(@Query("buildingId") int id, @Query("channelGroupId") int channelGroupId);

    /**
     * Uses the same query keys as searchChannels, but a different path, and returns ChannelGroup
     * entries as an Observable.
     */
    @GET("customerManage/distributionStaffDtosList")
    Observable<List<ChannelGroup>> getChannelGroups(@Query("buildingId") int id, @Query("queryInfo") CharSequence queryInfo);

    /**
     * Returns channel-group credit records for the building.
     */
    @GET("credit/gradeChannelGroupList")
    Observable<List<ChannelCreditRecord>> getChannelCreditRecords(@Query("buildingId") int id);

    /**
     * The Observable form sends only buildingId. The Call form below adds keyWord, which is left
     * out when null, so a null keyWord gives the same request.
     */
    @GET("credit/viewCreditRecordList")
    Observable<CreditRecords> getCreditRecords(@Query("buildingId") int id);

    @GET("credit/viewCreditRecordList")
    Call<CreditRecords> getCreditRecordsAsync(@Query("buildingId") int id, @Query("keyWord") String keyWord);

    /**
     * The reply must deserialize as a single number, since the declared type is Integer.
     */
    @GET("credit/viewStaffCreditPermission")
    Observable<Integer> getCreditPermission(@Query("buildingId") int buildingId, @Query("staffId") int staffId);

    /**
     * Fetches the page notify data for the given staffBuildingId.
     */
    @GET("messageRest/getMessagePrompt")
    Observable<PageNotify> getPageNotify(@Query("staffBuildingId") int staffBuildingId);

    /**
     * The Java parameter key is sent as the query key "contentType", converted to text with
     * toString.
     */
    @GET("customerManage/getQuestionnaire")
    Observable<List<Answer>> getQuestionnaire(@Query("contentType") CharSequence key, @Query("buildingId") int buildingId);

    /**
     * Both ids are always sent as ints.
     */
    @GET("loans/choiceHouseNumber")
    Observable<LoanInfos> getLoanInfos(@Query("buildingId") int buildingId, @Query("houseId") int houseId);

    /**
     * Fetches a customer's data by id and buildingId. modifyCustomDetail below posts edits as a
     * body.
     */
    @GET("customerManage/getCustomer")
    Observable<CustomData> getCustomDetail(@Query("id") int id, @Query("buildingId") int buildingId);

    @POST("customerManage/editCustomer")
    Observable<String> modifyCustomDetail(@Body RequestBody body);

    /**
     * The query keys show that each level is requested by its parent's id: provinces by countryId,
     * cities by provinceId, and districts, read as Area, by cityId.
     */
    @GET("sys/getCity")
    Observable<List<City>> getCity(@Query("provinceId") int provinceId);

    @GET("sys/getDistrict")
    Observable<List<Area>> getArea(@Query("cityId") int cityId);

    @GET("sys/getProvince")
    Observable<List<Province>> getProvince(@Query("countryId") int countryId);

    /**
     * Lists property consultants for one building.
     */
    @GET("customerManage/getCounselorStaff")
    Observable<List<PropertyConsultant>> getPropertyConsultants(@Query("buildingId") int buildingId);

    /**
     * This and the next declaration post the same body to the same path, as Observable and Call
     * forms returning PropertyConsultantCustom.
     */
    @POST("customerManage/getCustomerList")
    Observable<PropertyConsultantCustom> getPropertyConsultantCustoms(@Body RequestBody body);

    @POST("customerManage/getCustomerList")
    Call<PropertyConsultantCustom> getPropertyConsultantCustomsAsync(@Body RequestBody body);

    /**
     * The managerCustomerList path is also used by getAmaldarCustom, which parses the same reply
     * into AmaldarCustom.
     */
    @POST("customerManage/managerCustomerList")
    Observable<ExecutiveCustom> getExecutiveCustoms(@Body RequestBody body);

    @POST("customerManage/managerCustomerList")
    Call<ExecutiveCustom> getExecutiveCustomsAsync(@Body RequestBody body);

    /**
     * Returns a list of ManagerCounselor from the supervisor path.
     */
    @POST("customerManage/supervisorCustomerList")
    Observable<List<ManagerCounselor>> getDirectorToTrackCustoms(@Body RequestBody body);

    /**
     * staffId is a boxed Integer, so a null value omits the key and only buildingId is sent.
     */
    @GET("customerManage/allPropertyConsultant")
    Observable<List<AllCounselor>> getAllPropertyConsultants(@Query("buildingId") int buildingId,
                                                             @Query("staffId") Integer staffId);

    /**
     * staffIdList is a single String, so the caller must join the ids itself. It is sent and
     * URL-encoded as one query value.
     */
    @GET("customerManage/distributionCustomer")
    Observable<List<AllotCustom>> allotCustoms(@Query("buildingId") int buildingId,
                                               @Query("staffId") int staffId,
                                               @Query("staffIdList") String staffIdList,
                                               @Query("messageId") int messageId);

    @GET("customerManage/consultantDirector")
    Observable<List<AllotCustom>> getAllotCustoms(@Query("buildingId") int buildingId,
                                                  @Query("staffId") int staffId);

    /**
     * The query keys staffIdOld and staffIdnew are sent exactly as written, casing included. All
     * five ints are always transmitted.
     */
    @GET("customerManage/upPropertyConsultant")
    Observable<String> confirmAllot(@Query("customerId") int customerId,
                                   @Query("staffIdOld") int staffIdOld,
                                   @Query("staffIdnew") int staffIdnew,
                                   @Query("buildingId") int buildingId,
                                   @Query("staffId") int staffId);

    /**
     * Both searches post a caller-built body to the everydayMustSeeRest paths. One returns
     * StaffInfos and the other returns Supervisor.
     */
    @POST("everydayMustSeeRest/managerList")
    Observable<StaffInfos> getExecutiveSearchDirectors(@Body RequestBody body);

    @POST("everydayMustSeeRest/directorList")
    Observable<Supervisor> getDirectorSearchPropertyConsultants(@Body RequestBody body);

    /**
     * Six loan calculations follow. The commercial, accumulation-fund and combined portfolio loans
     * each come in an equal-principal form and an equal-principal-and-interest form. This first
     * one posts to loans/businessLoanHouse, a path whose name differs from the method name.
     */
    @POST("loans/businessLoanHouse")
    Observable<NormalLoan> getCommercialLoanInterestLoanEqualPrincipal(@Body RequestBody body);

    @POST("loans/businessEqualPrincipalInterest")
    Observable<NormalLoan> getCommercialLoanInterestLoanEqualPrincipalAndInterest(@Body RequestBody body);

    /**
     * The accumulation-fund pair return NormalLoan, the same type as the commercial pair.
     */
    @POST("loans/accumulationFundLoan")
    Observable<NormalLoan> getAccumulationFundLoanEqualPrincipal(@Body RequestBody body);

    @POST("loans/accumulationEqualPrincipalInterest")
    Observable<NormalLoan> getAccumulationFundLoanEqualPrincipalAndInterest(@Body RequestBody body);

    /**
     * The portfolio pair return GroupLoan rather than NormalLoan.
     */
    @POST("loans/loanPortfolio")
    Observable<GroupLoan> getGroupLoanEqualPrincipal(@Body RequestBody body);

    @POST("loans/loanPortfolioEqualPrincipalInterest")
    Observable<GroupLoan> getGroupLoanEqualPrincipalAndInterest(@Body RequestBody body);

    /**
     * Returns visit counts as a list.
     */
    @POST("everydayMustSeeRest/visitFrequency")
    Observable<List<VisitCount>> getVisitCount(@Body RequestBody body);

    /**
     * The newVisitFrequencyArray path returns one NewVisit object, while the visitFrequencyArray
     * path below returns a list of NewRepeatVisit.
     */
    @POST("everydayMustSeeRest/newVisitFrequencyArray")
    Observable<NewVisit> getNewVisits(@Body RequestBody body);

    @POST("everydayMustSeeRest/visitFrequencyArray")
    Observable<List<NewRepeatVisit>> getNewRepeatVisits(@Body RequestBody body);

    /**
     * Deletes a reception message, while cleanReception below posts to the delete-all path. Both
     * take their targets from the caller's body.
     */
    @POST("messageRest/deleteReception")
    Observable<String> deleteReception(@Body RequestBody body);

    @POST("messageRest/deleteAllReception")
    Observable<String> cleanReception(@Body RequestBody body);

    /**
     * Both ints are always sent, so page numbering follows whatever base the caller uses.
     */
    @GET("messageRest/getMessageReceptionList")
    Observable<PageResponse<ReceptionNotify>> getReceptionNotifies(@Query("staffBuildingId") int staffBuildingId,
                                                                   @Query("pageNum") int pageNum,
                                                                   @Query("pageSize") int pageSize);

    /**
     * Posts message status changes. The reply is text.
     */
    @POST("messageRest/updateMessageStatus")
    Observable<String> updateMessageStatus(@Body RequestBody body);

    /**
     * messageType is an int and always sent, so 0 is transmitted rather than omitted.
     */
    @GET("messageRest/getMessageSystemList")
    Observable<PageResponse<SystemNotify>> getSystemNotifies(@Query("staffBuildingId") int staffBuildingId,
                                                             @Query("pageNum") int pageNum,
                                                             @Query("pageSize") int pageSize,
                                                             @Query("messageType") int messageType);

    /**
     * Fetches the system-notify prompt for the given staffBuildingId.
     */
    @GET("messageRest/getMessageSystemPrompt")
    Observable<SystemNotifyList> getSystemNotifiesPrompt(@Query("staffBuildingId") int staffBuildingId);

    /**
     * The staff and non-staff goal attainment paths both return GoalAttainment.
     */
    @POST("everydayMustSeeRest/goalAttainmentStaff")
    Observable<GoalAttainment> getStaffGoalAttainment(@Body RequestBody body);

    @POST("everydayMustSeeRest/goalAttainment")
    Observable<GoalAttainment> getGoalAttainment(@Body RequestBody body);

    /**
     * The returned-money statistics paths are spelled with "Mmoney" and must be kept exactly so,
     * because the path string is sent verbatim.
     */
    @POST("everydayMustSeeRest/returnedMmoney")
    Observable<List<BackPaymentStatistics>> getBackPaymentStatistics(@Body RequestBody body);

    /**
     * The loan and lump-sum paths both return lists of BackPaymentCustom, so only the path tells
     * the two result sets apart.
     */
    @POST("everydayMustSeeRest/returnedMmoneyGuestLoans")
    Observable<List<BackPaymentCustom>> getBackPaymentCustomsLoan(@Body RequestBody body);

    @POST("everydayMustSeeRest/returnedMmoneyGuestOne")
    Observable<List<BackPaymentCustom>> getBackPaymentCustomsLumpSum(@Body RequestBody body);

    @POST("everydayMustSeeRest/returnedMmoneyStaff")
    Observable<List<BackPaymentStaff>> getBackPaymentStaffs(@Body RequestBody body);

    /**
     * Returns a single RefundStatistics object, while getMonthRefundStatistics below returns a
     * list of MonthRefund.
     */
    @POST("everydayMustSeeRest/returnedMmoneyTwo")
    Observable<RefundStatistics> getRefundStatistics(@Body RequestBody body);

    @POST("everydayMustSeeRest/returnedMmoneyMoney")
    Observable<List<MonthRefund>> getMonthRefundStatistics(@Body RequestBody body);

    /**
     * This and the next declaration share the allocation-list path. queryInfo is converted with
     * toString and omitted when null.
     */
    @GET("customerManage/customerAllocationList")
    Observable<PageResponse<CounselorCustom>> getCounselorCustoms(@Query("buildingId") int buildingId,
                                                                  @Query("staffId") int staffId,
                                                                  @Query("pageNum") int pageNum,
                                                                  @Query("pageSize") int pageSize,
                                                                  @Query("queryInfo") CharSequence queryInfo);

    @GET("customerManage/customerAllocationList")
    Call<PageResponse<CounselorCustom>> getCounselorCustomsAsync(@Query("buildingId") int buildingId,
                                                                 @Query("staffId") int staffId,
                                                                 @Query("pageNum") int pageNum,
                                                                 @Query("pageSize") int pageSize,
                                                                 @Query("queryInfo") CharSequence queryInfo);

    /**
     * Three save variants post to different paths and all parse the reply into OrderDetail.
     */
    @POST("order/saveOrderForOrder")
    Observable<OrderDetail> saveOrderForOrder(@Body RequestBody requestBody);

    @POST("order/saveOrderForCustomer")
    Observable<OrderDetail> saveOrderForCustom(@Body RequestBody requestBody);

    @POST("order/saveOrderForHouse")
    Observable<OrderDetail> saveOrderForHouse(@Body RequestBody requestBody);

    /**
     * Returns visit records for one customer, keyed by customerId.
     */
    @GET("customerManage/getCustomerTakeToVisit")
    Observable<List<CounselorCustomVisitRecord>> getTakeVisitRecords(@Query("customerId") int customerId);

    /**
     * Take-order detail is keyed by recordId. The next method sends its recordId under the key
     * "id".
     */
    @GET("financeOrder/getOrderReceivableDetails")
    Observable<TakeOrderDetail> getTakeOrderDetail(@Query("recordId") int recordId);

    @GET("financeOrder/getFinancePaymentFrom")
    Observable<TakedOrderDetail> getTakedOrderDetail(@Query("id") int recordId);

    /**
     * Posts a receivable record. The reply is text.
     */
    @POST("financeOrder/addReceivableRecord")
    Observable<String> addMakeCollectionsRecord(@Body RequestBody body);

    /**
     * Fetches customer performance from the definitionOrder path, keyed by customerId.
     */
    @GET("definitionOrder/getCustomerPerformance")
    Observable<CustomPerformance> getCustomPerformance(@Query("customerId") int customerId);

    /**
     * "Channael" in this method name and several below is only a Java name. The request path is
     * what the server sees.
     */
    @POST("everydayMustSeeRest/visitFrequencyChannelTrend")
    Observable<List<ChannelVisitTrend>> getChannaelVisitTrend(@Body RequestBody body);

    /**
     * The reply must be a nested array, parsed as a list of lists of DealRateTrend.
     */
    @POST("everydayMustSeeRest/makeABargainStatisticalTrend")
    Observable<List<List<DealRateTrend>>> getDealRateTrends(@Body RequestBody body);

    /**
     * The middleman-channel and visit-frequency-channel paths both return lists of
     * ChannelVisitCount.
     */
    @POST("everydayMustSeeRest/middlemanChannel")
    Observable<List<ChannelVisitCount>> getChannaelGroupVisitCount(@Body RequestBody body);

    @POST("everydayMustSeeRest/visitFrequencyChannel")
    Observable<List<ChannelVisitCount>> getChannelVisitCount(@Body RequestBody body);

    /**
     * Returns a single TodayToVisit object.
     */
    @POST("everydayMustSeeRest/visitFrequencyToday")
    Observable<TodayToVisit> getTodayToVisit(@Body RequestBody body);

    /**
     * The password change is posted entirely inside the caller's body. The reply is text.
     */
    @POST("staff/modify/pwd")
    Observable<String> modifyPassword(@Body RequestBody body);

    /**
     * Searches executives through the majordomoList path, returning GovernorStaffInfos.
     */
    @POST("everydayMustSeeRest/majordomoList")
    Observable<GovernorStaffInfos> getGovernorSearchExecutives(@Body RequestBody body);

    /**
     * The two new-old statistics paths both return lists of ChannelVisitStatistics. The trend path
     * below returns ChannelNewOldVisitTrend.
     */
    @POST("everydayMustSeeRest/visitFrequencyNewOld")
    Observable<List<ChannelVisitStatistics>> getChannaelNewOldVisitStatistics(@Body RequestBody body);

    @POST("everydayMustSeeRest/middlemanChannelNewOld")
    Observable<List<ChannelVisitStatistics>> getChannaelGroupNewOldVisitCount(@Body RequestBody body);

    @POST("everydayMustSeeRest/visitFrequencyNewOldTrend")
    Observable<List<ChannelNewOldVisitTrend>> getChannaelNewOldVisitTrend(@Body RequestBody body);

    /**
     * Whatever face data the caller packs into the body is posted unchanged, and the reply parses
     * into FaceMatchResult.
     */
    @POST("face/match/allFace")
    Observable<FaceMatchResult> matchFace(@Body RequestBody requestBody);

    /**
     * Four finance lists follow: invalid-or-abolished, receivables, no-receivables, refunds and
     * no-refunds. Each has a Call and an Observable form with identical keys. The Java parameter
     * buildingId is always sent under "staffBuildingId", and keyWord is omitted when null.
     */
    @GET("financeOrder/getOrderInvalidOrAbolishReceivables")
    Call<PageResponse<FinanceOrder>> getFinanceInvalidOrdersAsync(@Query("staffBuildingId") int buildingId,
                                                                  @Query("pageNum") int pageNum,
                                                                  @Query("pageSize") int pageSize,
                                                                  @Query("keyWord") String keyWord);

    @GET("financeOrder/getOrderInvalidOrAbolishReceivables")
    Observable<PageResponse<FinanceOrder>> getFinanceInvalidOrders(@Query("staffBuildingId") int buildingId,
                                                                   @Query("pageNum") int pageNum,
                                                                   @Query("pageSize") int pageSize,
                                                                   @Query("keyWord") String keyWord);

    /**
     * Same shape as the invalid-order pair. Only the path changes the result set.
     */
    @GET("financeOrder/getOrderReceivables")
    Call<PageResponse<FinanceOrder>> getFinanceMakeCollectionsOrdersAsync(@Query("staffBuildingId") int buildingId,
                                                                          @Query("pageNum") int pageNum,
                                                                          @Query("pageSize") int pageSize,
                                                                          @Query("keyWord") String keyWord);

    @GET("financeOrder/getOrderReceivables")
    Observable<PageResponse<FinanceOrder>> getFinanceMakeCollectionsOrders(@Query("staffBuildingId") int buildingId,
                                                                           @Query("pageNum") int pageNum,
                                                                           @Query("pageSize") int pageSize,
                                                                           @Query("keyWord") String keyWord);

    /**
     * The no-receivables pair differs from the receivables pair only by path.
     */
    @GET("financeOrder/getOrderNoReceivables")
    Call<PageResponse<FinanceOrder>> getFinanceNoMakeCollectionsOrdersAsync(@Query("staffBuildingId") int buildingId,
                                                                            @Query("pageNum") int pageNum,
                                                                            @Query("pageSize") int pageSize,
                                                                            @Query("keyWord") String keyWord);

    @GET("financeOrder/getOrderNoReceivables")
    Observable<PageResponse<FinanceOrder>> getFinanceNoMakeCollectionsOrders(@Query("staffBuildingId") int buildingId,
                                                                             @Query("pageNum") int pageNum,
                                                                             @Query("pageSize") int pageSize,
                                                                             @Query("keyWord") String keyWord);

    /**
     * The refund and no-refund pairs complete the set with the same four query keys.
     */
    @GET("financeOrder/getOrderRefunds")
    Call<PageResponse<FinanceOrder>> getFinanceRefundOrdersAsync(@Query("staffBuildingId") int buildingId,
                                                                 @Query("pageNum") int pageNum,
                                                                 @Query("pageSize") int pageSize,
                                                                 @Query("keyWord") String keyWord);

    @GET("financeOrder/getOrderRefunds")
    Observable<PageResponse<FinanceOrder>> getFinanceRefundOrders(@Query("staffBuildingId") int buildingId,
                                                                  @Query("pageNum") int pageNum,
                                                                  @Query("pageSize") int pageSize,
                                                                  @Query("keyWord") String keyWord);

    @GET("financeOrder/getOrderNoRefunds")
    Call<PageResponse<FinanceOrder>> getFinanceNoRefundOrdersAsync(@Query("staffBuildingId") int buildingId,
                                                                   @Query("pageNum") int pageNum,
                                                                   @Query("pageSize") int pageSize,
                                                                   @Query("keyWord") String keyWord);

    @GET("financeOrder/getOrderNoRefunds")
    Observable<PageResponse<FinanceOrder>> getFinanceNoRefundOrders(@Query("staffBuildingId") int buildingId,
                                                                    @Query("pageNum") int pageNum,
                                                                    @Query("pageSize") int pageSize,
                                                                    @Query("keyWord") String keyWord);

    /**
     * Posts a filter body and returns heat data grouped as HouseFloorDtos.
     */
    @POST("housing/screenRecognitionHeat")
    Observable<List<HouseFloorDtos>> getHeatHouses(@Body RequestBody body);


    /**
     * Both this method and getHouseLabels return lists of HouseLabel, but from different housing
     * paths.
     */
    @GET("housing/houseFromLabel")
    Observable<List<HouseLabel>> getHeatHouseLabels(@Query("buildingId") int buildingId);


    /**
     * The four ranking paths all return Ranking. The two detail paths after them return
     * RankingDetail.
     */
    @POST("everydayMustSeeRest/groupRanking")
    Observable<Ranking> getGroupRanking(@Body RequestBody body);

    @POST("everydayMustSeeRest/inGroupRanking")
    Observable<Ranking> getIntroGroupRanking(@Body RequestBody body);

    @POST("everydayMustSeeRest/totalRanking")
    Observable<Ranking> getTotalRanking(@Body RequestBody body);

    @POST("everydayMustSeeRest/distributorRanking")
    Observable<Ranking> getDistributoRanking(@Body RequestBody body);

    @POST("everydayMustSeeRest/rankingStaffInfo")
    Observable<RankingDetail> getStaffRankingDetail(@Body RequestBody body);

    @POST("everydayMustSeeRest/rankingDistributorInfo")
    Observable<RankingDetail> getDistributoRankingDetail(@Body RequestBody body);

    /**
     * Fetches the building's expenses rule, keyed by buildingId.
     */
    @GET("order/getBuildingExpensesRule")
    Observable<EstateExpensesRule> getEstateExpensesRule(@Query("buildingId") int buildingId);

    /**
     * Stock is posted through two different paths, returning EstateStock and UnitStock.
     */
    @POST("everydayMustSeeRest/dongInventory")
    Observable<EstateStock> getEstateStock(@Body RequestBody body);

    @POST("everydayMustSeeRest/dianyuanInventory")
    Observable<UnitStock> getUnitStocks(@Body RequestBody body);


    /**
     * Both ints are always sent, so a labelId of 0 is part of the request.
     */
    @GET("housing/aerialView")
    Observable<HousesAerialView> getHousesAerialView(@Query("buildingId") int buildingId, @Query("labelId") int labelId);


    /**
     * detailNumber and unit are Strings and are left out of the URL when null. The four ints are
     * always sent.
     */
    @GET("housing/housingList")
    Observable<Houses> getHouses(@Query("buildingId") int buildingId,
                                 @Query("aerialViewId") int aerialViewId,
                                 @Query("buildingLabelId") int buildingLabelId,
                                 @Query("staffId") int staffId,
                                 @Query("detailNumber") String detailNumber,
                                 @Query("unit") String unit);

    /**
     * In the signature, status sits between pageNum and pageSize, and all three are ints. Swapping
     * them in a call still compiles but sends wrong values. keyWord goes out as "doorNum".
     */
    @GET("loan-account/list")
    Call<PageResponse<LoanDoneEntityGroup>> getOrdersAsync(@Query("staffBuildingId") int buildingId,
                                                           @Query("pageNum") int pageNum,
                                                           @Query("status") int status,
                                                           @Query("pageSize") int pageSize,
                                                           @Query("doorNum") String keyWord);

    /**
     * All four ints are always sent, including type.
     */
    @GET("housing/houseDetails")
    Observable<HousesDetail> getHousesDetail(@Query("buildingId") int buildingId,
                                             @Query("houseId") int houseId,
                                             @Query("staffId") int staffId,
                                             @Query("type") int type);

    /**
     * The Java parameter type is sent under the key "userType".
     */
    @GET("order/getCustomerHouses")
    Observable<List<BuyerHouses>> getBuyerHouses(@Query("userId") int userId,
                                                 @Query("userType") int type);

    /**
     * Fetches discount terms for the building.
     */
    @GET("order/getFavorableTerms")
    Observable<List<Discount>> getDiscounts(@Query("buildingId") int buildingId);

    /**
     * Bank cards and parkings are both fetched by an id sent under "id".
     */
    @GET("order/getOrderBankCardNumber")
    Observable<List<OrderBankCard>> getOrderBankCards(@Query("id") int id);

    @GET("order/getOrderToCarOrder")
    Observable<List<Parking>> getParkings(@Query("id") int id);

    /**
     * The customer payment path returns a list. The order payment path below returns one
     * NewPaymentRecord.
     */
    @GET("order/getCustomerPayment")
    Observable<List<NewPaymentRecord>> getPaymentRecords(@Query("customerId") int customerId);

    @GET("order/getOrderPayment")
    Observable<NewPaymentRecord> getOrderPaymentRecord(@Query("orderId") int orderId);

    /**
     * Shares its path and key with getOrderCustoms but parses the reply as one OrderPurchaseRecord
     * rather than a list.
     */
    @GET("order/getGuestPurchaseRecord")
    Observable<OrderPurchaseRecord> getOrderPurchaseRecord(@Query("id") int id);

    /**
     * Returns the nested OrderDetail.OrderCustomDetail type. customerId is sent under the key
     * "id".
     */
    @GET("order/getOrderCustomer")
    Observable<OrderDetail.OrderCustomDetail> getOrderCustomDetail(@Query("buildingId") int buildingId,
                                                                   @Query("id") int customerId,
                                                                   @Query("type") int type);

    /**
     * Feedback is posted as the caller's body. The reply is text.
     */
    @POST("staff/feedback")
    Observable<String> feedback(@Body RequestBody body);

    /**
     * staffBuildingId and houseId are boxed Integers and are dropped when null. labelId and
     * channelType are ints and are always sent. keyWord is converted with toString and omitted
     * when null.
     */
    @GET("order/getOrderListForAddEntrance")
    Observable<PageResponse<DealInletOrder>> getConvertDealOrders(@Query("pageNum") int pageNum,
                                                                  @Query("pageSize") int pageSize,
                                                                  @Query("keyWord") CharSequence keyWord,
                                                                  @Query("staffBuildingId") Integer staffBuildingId,
                                                                  @Query("labelId") int labelId,
                                                                  @Query("channelType") int channelType,
                                                                  @Query("houseId") Integer houseId);

    /**
     * getOrdersAsync, getLoanUnDone and getLoanDone share loan-account/list. This method and the
     * next send the same six keys, so the status value picks the rows, and the method chosen
     * decides whether the reply parses as LoanUnDoneGroup or LoanDoneGroup.
     */
    @GET("loan-account/list")
    Observable<LoanUnDoneGroup> getLoanUnDone(@Query("pageNum") int pageNum,
                                              @Query("pageSize") int pageSize,
                                              @Query("buildingId") int buildingId,
                                              @Query("staffBuildingId") int staffBuildingId,
                                              @Query("labelId") int labelId,
                                              @Query("status") int status);


    @GET("loan-account/list")
    Observable<LoanDoneGroup> getLoanDone(@Query("pageNum") int pageNum,
                                          @Query("pageSize") int pageSize,
                                          @Query("buildingId") int buildingId,
                                          @Query("staffBuildingId") int staffBuildingId,
                                          @Query("labelId") int labelId,
                                          @Query("status") int status);

    /**
     * The loan detail GET and the PUT below use the same loan-account path, distinguished only by
     * HTTP method.
     */
    @GET("loan-account")
    Observable<LoanDoneDetailGroup> getLoanDoneDetail(@Query("loanAccountId") int loanAccountId);


    /**
     * A PUT carrying the caller's body. The reply is text.
     */
    @PUT("loan-account")
    Observable<String> putLoanLists(@Body RequestBody body);

    /**
     * Channel statistics, deal rate, convert rate and deal percent are each fetched by posting a
     * caller-built filter body.
     */
    @POST("everydayMustSeeRest/getKnowWay")
    Observable<List<ChannelStatictics>> getChannelStatictics(@Body RequestBody body);

    @POST("everydayMustSeeRest/makeABargainStatistical")
    Observable<DealRate> getDealRate(@Body RequestBody body);

    @POST("everydayMustSeeRest/conversionRate")
    Observable<ConvertRate> getConvertRate(@Body RequestBody body);

    @POST("everydayMustSeeRest/makeABargainProportion")
    Observable<DealPercent> getdealpercent(@Body RequestBody body);

    /**
     * The building id is sent under the key "id". loanMethod is a boxed Integer and is omitted
     * when null.
     */
    @GET("housing/houseLabel")
    Observable<List<HouseLabel>> getHouseLabels(@Query("id") int buildingId,
                                                @Query("loanMethod")Integer loanMethod);

    /**
     * Three methods post to majordomoCustomerList. Two parse GovernorCustom as Observable and
     * Call, and one parses MajordomoCustom from the same path.
     */
    @POST("customerManage/majordomoCustomerList")
    Observable<GovernorCustom> getGovernorCustoms(@Body RequestBody body);

    @POST("customerManage/majordomoCustomerList")
    Call<GovernorCustom> getGovernorCustomsAsync(@Body RequestBody body);

    @POST("customerManage/majordomoCustomerList")
    Observable<MajordomoCustom> getMajordomoCustom(@Body RequestBody body);

    /**
     * Shares managerCustomerList with getExecutiveCustoms but reads the reply as AmaldarCustom.
     */
    @POST("customerManage/managerCustomerList")
    Observable<AmaldarCustom> getAmaldarCustom(@Body RequestBody body);

    /**
     * Returns a Call of a Supervisor list from the subordinate path, with no Observable form.
     */
    @POST("customerManage/getSubordinate")
    Call<List<Supervisor>> getManagerCustomsAsync(@Body RequestBody body);

    /**
     * Account edits are posted as the caller's body.
     */
    @POST("staff/modify")
    Observable<String> modifyAccountInfos(@Body RequestBody body);

    /**
     * Both ints are always sent.
     */
    @GET("customerManage/viewRefStaffCustomerNewsList")
    Observable<StaffCustomCount> getStaffCustomCount(@Query("buildingId") int buildingId,
                                                     @Query("staffId") int staffId);

    /**
     * Posts a notify message. The reply is text.
     */
    @POST("messageRest/sendCustomerInformationMsg")
    Observable<String> notifyPerfect(@Body RequestBody body);

    /**
     * Fetches learn channels for one building.
     */
    @GET("reception/armedWithChannel")
    Observable<List<Channel>> getCustomLearnChannel(@Query("buildingId") int buildingId);

    /**
     * Takes no parameters, so the same request is sent on every subscription.
     */
    @GET("reception/accessVolumeList")
    Observable<List<NaireQuestion>> getNaireQuestions();

    /**
     * The customer id is sent under the key "cid".
     */
    @GET("reception/customerQuestionnaire")
    Observable<List<NaireAnswer>> getCustomNaires(@Query("cid") int cid);

    //修改用户自定义问卷答案
    @PUT("reception/modifyClientVolume")
    Observable<String> modifyNaire(@Body RequestBody body);

    /**
     * Phone records and image-text records post to separate paths with the same signature.
     */
    @POST("customerManage/addPhoneRecord")
    Observable<String> postCallPhoneTrackInfos(@Body RequestBody body);

    @POST("customerManage/addImgWordRecord")
    Observable<String> postImageTextPhoneTrackInfos(@Body RequestBody body);

    /**
     * distributionContent travels in the query string, so Retrofit URL-encodes it. Long remarks
     * lengthen the URL rather than a body.
     */
    @GET("customerManage/addDistributionContent")
    Observable<String> addChannelRemarks(@Query("purchaseRecordId") int purchaseRecordId,
                                         @Query("distributionContent") String distributionContent);

    /**
     * The visitCustomer path returns one TakeVisitChannelCustom object. The staff path below
     * returns a list of TakeVisitChannel.
     */
    @POST("everydayMustSeeRest/visitCustomer")
    Observable<TakeVisitChannelCustom> getChannelCustoms(@Body RequestBody body);

    @POST("everydayMustSeeRest/visitChannelStaff")
    Observable<List<TakeVisitChannel>> getTakeVisitChannels(@Body RequestBody body);

    @POST("everydayMustSeeRest/newVisitChannelArray")
    Observable<List<ChannelNewVisit>> getChannelNewVisits(@Body RequestBody body);

    /**
     * This method and getTakeVisitStatistics post to the same visitChannelArray path. One reads
     * the reply as a list of ChannelNewRepeatVisit and the other as a single TakeVisitStatistics.
     */
    @POST("everydayMustSeeRest/visitChannelArray")
    Observable<List<ChannelNewRepeatVisit>> getChannelNewRepeatVisits(@Body RequestBody body);

    @POST("everydayMustSeeRest/visitChannelArray")
    Observable<TakeVisitStatistics> getTakeVisitStatistics(@Body RequestBody body);

    /**
     * The new-visit channel staff path returns a list, and the new-visit customer path returns one
     * NewVisitChannelCustom.
     */
    @POST("everydayMustSeeRest/newVisitChannelStaff")
    Observable<List<NewVisitChannel>> getNewVisitChannels(@Body RequestBody body);

    @POST("everydayMustSeeRest/newVisitCustomer")
    Observable<NewVisitChannelCustom> getNewVisitChannelCustoms(@Body RequestBody body);

    /**
     * All ints are always sent. keyWord is converted with toString and omitted when null.
     */
    @GET("definitionOrder/getOrderList")
    Observable<PageResponse<DefinitionOrder>> getDefinitionOrders(@Query("pageNum") int pageNum,
                                                                  @Query("pageSize") int pageSize,
                                                                  @Query("keyWord") CharSequence keyWord,
                                                                  @Query("buildingId") int buildingId,
                                                                  @Query("staffBuildingId") int staffBuildingId);
}
