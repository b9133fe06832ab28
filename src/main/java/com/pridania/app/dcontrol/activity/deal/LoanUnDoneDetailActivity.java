/*
 * Shows one pending loan record, fetched by its account id, and lets the user attach a receipt
 * photo and a bank name to each loan part and submit them. initViews reads the intent extras and
 * starts the fetch with this activity as the Observer, so the reply lands in onNext, which fills
 * the views and sets the image click handlers. initDatas builds the request objects for the
 * record's type. A photo goes from the bottom dialog through the permission check and the camera
 * or gallery to onActivityResult, then to showPhoto, which uploads it and stores the returned URL
 * in the request object. The submit buttons check that object and send it; clickTag and type
 * decide which image slot and request object each step uses.
 */
package com.pridania.app.dcontrol.activity.deal;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.BaseActivity;
import com.pridania.app.dcontrol.activity.PreviewNewActivity;
import com.pridania.app.dcontrol.compat.DialogCompat;
import com.pridania.app.dcontrol.compat.FormatCompat;
import com.pridania.app.dcontrol.compat.ToastCompat;
import com.pridania.app.dcontrol.dialog.BottomOperationDialog;
import com.pridania.app.dcontrol.entity.LoanDoneDetailGroup;
import com.pridania.app.dcontrol.helper.AccountHelper;
import com.pridania.app.dcontrol.httprequest.HttpMethods;
import com.pridania.app.dcontrol.httprequest.entity.PutLoanRequestParams;
import com.pridania.app.dcontrol.impl.TextWatcherListener;
import com.squareup.picasso.Picasso;

import java.io.File;

import net.izhuo.app.library.util.IAppUtils;
import net.izhuo.app.library.util.IFileUtils;
import net.izhuo.app.library.util.IPermissionCompat;

import org.greenrobot.eventbus.EventBus;

import rx.Observer;

public class LoanUnDoneDetailActivity extends BaseActivity implements BottomOperationDialog.OnItemClickListener, Observer<LoanDoneDetailGroup> {

    /**
     * Marks which image slot the current photo pick is for. showPhoto compares clickTag against
     * these three values to choose the target view and request object.
     */
    private static final int BUSINESSTAG = 1000;            //点击组合贷
    private static final int FUNDTAG = 2000;               //点击公积金图片
    private static final int NORMALTAG = 3000;               //点击普通贷图片

    @BindView(R.id.mTopLinearlayout)
    LinearLayout mTopLinearlayout;
    @BindView(R.id.inputloanbank)
    AppCompatEditText inputloanbank;
    @BindView(R.id.backreceipt_busi)
    ImageView backreceiptBusi;
    @BindView(R.id.certainBtn_b)
    RelativeLayout certainBtnB;
    @BindView(R.id.delete_business)
    ImageView deleteBusiness;
    @BindView(R.id.businessbtn)
    TextView businessbtn;
    @BindView(R.id.gjjloanbank)
    AppCompatEditText gjjloanbank;
    @BindView(R.id.gjjloanamount)
    TextView gjjloanamount;
    @BindView(R.id.loan_amount)
    TextView loanAmount;
    @BindView(R.id.buyername)
    TextView buyername;
    @BindView(R.id.gjjloanreceipt)
    ImageView gjjloanreceipt;
    @BindView(R.id.delete_gong)
    ImageView deleteGong;
    @BindView(R.id.certainBtn_f)
    RelativeLayout certainBtnF;
    @BindView(R.id.gjjbtn)
    TextView gjjbtn;
    @BindView(R.id.anjloanbank)
    AppCompatEditText anjloanbank;
    @BindView(R.id.normalbank)
    TextView normalbank;
    @BindView(R.id.normalloan)
    LinearLayout normalloan;
    @BindView(R.id.normalreceipt)
    ImageView normalreceipt;
    @BindView(R.id.delete_normal)
    ImageView deleteNormal;
    @BindView(R.id.normalbtn)
    TextView normalbtn;
    @BindView(R.id.title_loan_list)
    TextView titleLoanList;
    @BindView(R.id.divider_large)
    View dividerLarge;


    /**
     * -1 means no slot has been tapped yet. In that state showPhoto and onRequestPermissionsResult
     * return at once, so a picked photo has nowhere to go.
     */
    private int clickTag = -1;
    private boolean isChoose = false;
    private BottomOperationDialog mOperationDialog;
    private UpdateLoanList upLoadList;


    @Nullable
    private String mAvatarPath;

    /**
     * Camera output file, created just before the camera opens with request code 1.
     * onActivityResult reads the photo from here rather than from the result intent.
     */
    @Nullable
    private File mSdcardTempFile;


    /**
     * putLoanRequestParams serves types 1 and 2. putLoanRequestParams1 carries the Biz half and
     * putLoanRequestParams2 the Fund half of type 3. initDatas creates only the objects that match
     * type; the others stay null.
     */
    private PutLoanRequestParams putLoanRequestParams ,putLoanRequestParams1, putLoanRequestParams2;

    /**
     * Read from the intent, default -1. Type 1 uses only Biz fields, type 2 only Fund fields, and
     * type 3 shows both panels. With -1 no switch case in this class matches, so no layout is set
     * up and no request object is built.
     */
    private int type;
    /**
     * loanAccountId identifies the record for both fetch and submit. labesId picks the title
     * format in onNext: 3, 4 or any other value.
     */
    private int loanAccountId, labesId;
    /**
     * Only used as the start of the title when labesId is 3.
     */
    private String detailDescribe;


    @Override
    public void initViews(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", -1);
        loanAccountId = getIntent().getIntExtra("loanAccountId", -1);
        labesId = getIntent().getIntExtra("loanlabelsId", -1);
        detailDescribe = getIntent().getStringExtra("detailDescribe");
        mOperationDialog = new BottomOperationDialog(this);
        HttpMethods.getLoanDoneDetail(this, loanAccountId, this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onNext(final LoanDoneDetailGroup loanDoneDetailGroup) {
        // There are three outcomes. With Biz status 2 (the state in which the panel is locked
        // below), the server image is previewed. If a URL has already been uploaded in this
        // session, that URL is previewed. Otherwise the pick dialog opens for the Biz slot.
        backreceiptBusi.setOnClickListener(v -> {
            if (loanDoneDetailGroup != null && loanDoneDetailGroup.getBizStatus() == 2) {
                clickTag = BUSINESSTAG;
                Intent intent = new Intent(getContext(), PreviewNewActivity.class);
                intent.putExtra("imagepreview", loanDoneDetailGroup.getBizImage());
                startActivity(intent);
            } else {
                if (putLoanRequestParams1.getBizImage() != null) {
                    clickTag = BUSINESSTAG;
                    Intent intent = new Intent(getContext(), PreviewNewActivity.class);
                    intent.putExtra("imagepreview",putLoanRequestParams1.getBizImage());
                    startActivity(intent);
                } else {
                    clickTag = BUSINESSTAG;
                    mOperationDialog.show();
                }
            }
        });
        // Same three-way choice for the Fund slot, using Fund status and putLoanRequestParams2.
        gjjloanreceipt.setOnClickListener(v -> {
            if (loanDoneDetailGroup != null && loanDoneDetailGroup.getFundStatus() == 2) {
                clickTag = FUNDTAG;
                Intent intent = new Intent(getContext(), PreviewNewActivity.class);
                intent.putExtra("imagepreview", loanDoneDetailGroup.getFundImage());
                startActivity(intent);
            } else {
                if (putLoanRequestParams2.getFundImage() != null) {
                    clickTag = FUNDTAG;
                    Intent intent = new Intent(getContext(), PreviewNewActivity.class);
                    intent.putExtra("imagepreview", putLoanRequestParams2.getFundImage());
                    startActivity(intent);
                } else {
                    clickTag = FUNDTAG;
                    mOperationDialog.show();
                }
            }
        });
        // The single-loan image uses one request object, and type decides whether its Biz or Fund
        // image is checked. Any type other than 1 or 2 makes a tap do nothing.
        normalreceipt.setOnClickListener(v -> {
            switch (type) {
                case 1:
                    if (putLoanRequestParams.getBizImage() != null){
                        clickTag = NORMALTAG;
                        Intent intent2 = new Intent(getContext(), PreviewNewActivity.class);
                        intent2.putExtra("imagepreview", putLoanRequestParams.getBizImage());
                        startActivity(intent2);
                    }else {
                        clickTag = NORMALTAG;
                        mOperationDialog.show();
                    }
                    break;
                case 2:
                    if (putLoanRequestParams.getFundImage() != null){
                        clickTag = NORMALTAG;
                        Intent intent2 = new Intent(getContext(), PreviewNewActivity.class);
                        intent2.putExtra("imagepreview", putLoanRequestParams.getFundImage());
                        startActivity(intent2);
                    }else{
                        clickTag = NORMALTAG;
                        mOperationDialog.show();
                    }
                    break;
            }


        });
        // Fills the views for the layout that type selects. In types 1 and 2, setText on
        // anjloanbank also passes through the watcher added in initDatas if that ran first, so the
        // fetched bank name is copied into the request object.
        switch (type) {
            case 1:
                mTopLinearlayout.setVisibility(View.GONE);
                normalloan.setVisibility(View.VISIBLE);
                anjloanbank.setText(loanDoneDetailGroup.getBizBankName());          //银行
                normalbank.setText(FormatCompat.formatCurrency(loanDoneDetailGroup.getBizLoanAmount()));        //贷款金额
                // There are three title formats. Label 3 gives detailDescribe, the door number and
                // the area. Label 4 gives the detail number, the door number and the area. Any
                // other label adds the unit and floor between the detail number and the door
                // number. The area always sits between the leftgof and rightgof strings.
                if (labesId == 3)
                    titleLoanList.setText(detailDescribe + getString(R.string.detailfloornum) + loanDoneDetailGroup.getDoorNum() +
                            getString(R.string.number) + getString(R.string.leftgof) + loanDoneDetailGroup.getArea() +
                            getString(R.string.squaremeter) + getString(R.string.rightgof));
                else if (labesId == 4)
                    titleLoanList.setText(loanDoneDetailGroup.getDetailNumber() + getString(R.string.detailnumber) + loanDoneDetailGroup.getDoorNum() +
                            getString(R.string.number) + getString(R.string.leftgof) + loanDoneDetailGroup.getArea() +
                            getString(R.string.squaremeter) + getString(R.string.rightgof));
                else
                    titleLoanList.setText(loanDoneDetailGroup.getDetailNumber() + getString(R.string.detailnumber) + loanDoneDetailGroup.getUnit() + getString(R.string.unit) + loanDoneDetailGroup.getFloor()   +
                            getString(R.string.floor) + loanDoneDetailGroup.getDoorNum() + getString(R.string.number) + getString(R.string.leftgof) + loanDoneDetailGroup.getArea() +
                            getString(R.string.squaremeter) + getString(R.string.rightgof));
                buyername.setText(loanDoneDetailGroup.getCustomerName());

                break;
            case 2:
                mTopLinearlayout.setVisibility(View.GONE);
                normalloan.setVisibility(View.VISIBLE);
                anjloanbank.setText(loanDoneDetailGroup.getFundBankName());          //银行
                normalbank.setText(FormatCompat.formatCurrency(loanDoneDetailGroup.getFundLoanAmount()));        //贷款金额
                if (labesId == 3)
                    titleLoanList.setText(detailDescribe + getString(R.string.detailfloornum) + loanDoneDetailGroup.getDoorNum() +
                            getString(R.string.number) + getString(R.string.leftgof) + loanDoneDetailGroup.getArea() +
                            getString(R.string.squaremeter) + getString(R.string.rightgof));
                else if (labesId == 4)
                    titleLoanList.setText(loanDoneDetailGroup.getDetailNumber() + getString(R.string.detailnumber) + loanDoneDetailGroup.getDoorNum() +
                            getString(R.string.number) + getString(R.string.leftgof) + loanDoneDetailGroup.getArea() +
                            getString(R.string.squaremeter) + getString(R.string.rightgof));
                else
                    titleLoanList.setText(loanDoneDetailGroup.getDetailNumber() + getString(R.string.detailnumber) + loanDoneDetailGroup.getUnit() + getString(R.string.unit) + loanDoneDetailGroup.getFloor()   +
                            getString(R.string.floor) + loanDoneDetailGroup.getDoorNum() + getString(R.string.number) + getString(R.string.leftgof) + loanDoneDetailGroup.getArea() +
                            getString(R.string.squaremeter) + getString(R.string.rightgof));
                buyername.setText(loanDoneDetailGroup.getCustomerName());
                break;
            case 3:
                mTopLinearlayout.setVisibility(View.VISIBLE);
                normalloan.setVisibility(View.GONE);
                // Status 2 locks the Biz panel. The stored image is loaded from the server, the
                // submit button is grayed and made unclickable, the bank field stops taking focus,
                // and the confirm container is hidden. The image stays clickable so its listener
                // can still preview.
                if (loanDoneDetailGroup.getBizStatus() == 2) {
                    inputloanbank.setText(loanDoneDetailGroup.getBizBankName());
                    Picasso.with(this).load(loanDoneDetailGroup.getBizImage()).placeholder(R.drawable.ssdk_weibo_empty_failed)
                            .error(R.drawable.ssdk_weibo_empty_failed).into(backreceiptBusi);
                    businessbtn.setBackgroundColor(Color.GRAY);
                    businessbtn.setClickable(false);
                    inputloanbank.setFocusable(false);
                    inputloanbank.setFocusableInTouchMode(false);
                    certainBtnB.setVisibility(View.GONE);
                    dividerLarge.setVisibility(View.VISIBLE);
                }
                // Same lock for the Fund panel. Here the image is also made unclickable, so taps
                // no longer reach the preview branch of its listener.
                if (loanDoneDetailGroup.getFundStatus() == 2) {
                    gjjloanbank.setText(loanDoneDetailGroup.getFundBankName());
                    Picasso.with(this).load(loanDoneDetailGroup.getFundImage()).placeholder(R.drawable.ssdk_weibo_empty_failed)
                            .error(R.drawable.ssdk_weibo_empty_failed).into(gjjloanreceipt);
                    gjjbtn.setBackgroundColor(Color.GRAY);
                    gjjbtn.setClickable(false);
                    gjjloanbank.setFocusable(false);
                    gjjloanbank.setFocusableInTouchMode(false);
                    gjjloanreceipt.setClickable(false);
                    certainBtnF.setVisibility(View.GONE);
                }
                // Both amounts are shown whatever the status of each half.
                gjjloanamount.setText(FormatCompat.formatCurrency(loanDoneDetailGroup.getFundLoanAmount()));        //公积金金额
                loanAmount.setText(FormatCompat.formatCurrency(loanDoneDetailGroup.getBizLoanAmount()));
                if (labesId == 3)
                    titleLoanList.setText(detailDescribe + getString(R.string.detailfloornum) + loanDoneDetailGroup.getDoorNum() +
                            getString(R.string.number) + getString(R.string.leftgof) + loanDoneDetailGroup.getArea() +
                            getString(R.string.squaremeter) + getString(R.string.rightgof));
                else if (labesId == 4)
                    titleLoanList.setText(loanDoneDetailGroup.getDetailNumber() + getString(R.string.detailnumber) + loanDoneDetailGroup.getDoorNum() +
                            getString(R.string.number) + getString(R.string.leftgof) + loanDoneDetailGroup.getArea() +
                            getString(R.string.squaremeter) + getString(R.string.rightgof));
                else
                    titleLoanList.setText(loanDoneDetailGroup.getDetailNumber() + getString(R.string.detailnumber) + loanDoneDetailGroup.getUnit() + getString(R.string.unit) + loanDoneDetailGroup.getFloor()   +
                            getString(R.string.floor) + loanDoneDetailGroup.getDoorNum() + getString(R.string.number) + getString(R.string.leftgof) + loanDoneDetailGroup.getArea() +
                            getString(R.string.squaremeter) + getString(R.string.rightgof));
                buyername.setText(loanDoneDetailGroup.getCustomerName());
                break;
        }
    }

    @Override
    public void initDatas(Bundle savedInstanceState) {
        // The array supplies the dialog rows. onItemClick treats position 0 as camera and position
        // 1 as gallery.
        mOperationDialog.set(R.array.array_operation_avatar1);

        switch (type) {
            case 1:           //普通贷款待办
                // The single request object carries the record id. Its Biz bank name follows the
                // bank field on every edit, trimmed.
                putLoanRequestParams = new PutLoanRequestParams();
                putLoanRequestParams.setId(loanAccountId);
                mTopLinearlayout.setVisibility(View.GONE);
                normalloan.setVisibility(View.VISIBLE);
                anjloanbank.addTextChangedListener(new TextWatcherListener() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        putLoanRequestParams.setBizBankName(s.toString().trim());
                    }
                });
                putLoanRequestParams.setBizStaffBuildingId(AccountHelper.getStaffId());
                break;
            case 2:           //普通贷款待办（公积金）
                // Same as type 1, but the bank name and staff id go into the Fund fields.
                putLoanRequestParams = new PutLoanRequestParams();
                putLoanRequestParams.setId(loanAccountId);
                mTopLinearlayout.setVisibility(View.GONE);
                normalloan.setVisibility(View.VISIBLE);
                anjloanbank.addTextChangedListener(new TextWatcherListener() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        putLoanRequestParams.setFundBankName(s.toString().trim());
                    }
                });
                putLoanRequestParams.setFundStaffBuildingId(AccountHelper.getStaffId());
                break;
            case 3:           //组合贷款待办
                // Both halves share the record id, but each object carries only its own bank name,
                // staff id and image. This lets the halves be submitted separately.
                putLoanRequestParams1 = new PutLoanRequestParams();
                putLoanRequestParams2 = new PutLoanRequestParams();
                putLoanRequestParams1.setId(loanAccountId);
                putLoanRequestParams2.setId(loanAccountId);
                mTopLinearlayout.setVisibility(View.VISIBLE);
                normalloan.setVisibility(View.GONE);
                inputloanbank.addTextChangedListener(new TextWatcherListener() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        putLoanRequestParams1.setBizBankName(s.toString().trim());
                    }
                });
                gjjloanbank.addTextChangedListener(new TextWatcherListener() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        putLoanRequestParams2.setFundBankName(s.toString().trim());
                    }
                });
                putLoanRequestParams1.setBizStaffBuildingId(AccountHelper.getStaffId());
                putLoanRequestParams2.setFundStaffBuildingId(AccountHelper.getStaffId());
                break;
        }

    }

    @Override
    public void initListeners(Bundle savedInstanceState) {
        // Routes the dialog's row taps to onItemClick below.
        mOperationDialog.setOnItemClickListener(this);
    }

    @Override
    public Object getContainerLayout() {
        return R.layout.loan_undone_detail;
    }

    @Override
    public void onItemClick(DialogInterface dialog, View view, int position) {
        switch (position) {
            case 0://打开照相
                if (!IPermissionCompat.checkSelfPermission(this, 1285, new String[]{Manifest.permission.CAMERA})) {
                    return;
                }
                mSdcardTempFile = getAvatarPath(this);
                IAppUtils.openCamera(this, 1, false, mSdcardTempFile);
                break;
            case 1://打开相册
                if (!IPermissionCompat.checkSelfPermission(this, 1284, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE})) {
                    return;
                }
                mSdcardTempFile = getAvatarPath(this);
                IAppUtils.openPicture(this, 6);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick ends here, and clickTag keeps its value for the next attempt.
        if (resultCode != RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 1://相机回调
                if (mSdcardTempFile != null && mSdcardTempFile.exists()) {
                    // The camera wrote to the file passed in onItemClick, so the photo is shown
                    // only if that file exists.
                    showPhoto(Uri.fromFile(mSdcardTempFile));
                } else {
                    showText(R.string.box_lable_no_sdcard);
                }
                break;
            case 6://相册回调
                if (data != null) {
                    // The gallery returns the chosen image as the intent's data URI.
                    showPhoto(data.getData());
                } else {
                    showText(R.string.box_lable_no_sdcard);
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Besides finishing, this sets RESULT_OK and posts the "updateUI" string on the default
        // EventBus, the same signal a single-loan submit sends.
        if(item.getItemId() == R.id.ib_back){
            setResult(RESULT_OK);
            EventBus.getDefault().post("updateUI");
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Turns the URI into a file path and uploads the file for the slot named by clickTag. The
     * three tags differ, so exactly one block runs for a set tag. The delete icon appears before
     * the upload finishes. The URL from the upload callback is what the submit checks in
     * onViewClicked require.
     */
    private void showPhoto(Uri imageUri) {
        try {
            if (-1 == clickTag) {
                return;
            }
            final Picasso picasso = Picasso.with(this);
            String path = IFileUtils.GetPathFromUri4kitkat.getPath(this, imageUri);

            // Deleting resets the image to the album button and clears the stored URL. The Biz
            // submit then fails its image check until a new upload completes.
            if (BUSINESSTAG == clickTag) {
                deleteBusiness.setVisibility(View.VISIBLE);
                deleteBusiness.setOnClickListener(v -> {                          //删除图片点击事件
                    backreceiptBusi.setImageResource(R.drawable.btn_album);
                    deleteBusiness.setVisibility(View.GONE);
                    putLoanRequestParams1.setBizImage(null);
                });
                // The view shows the uploaded image from its URL, not the local file.
                HttpMethods.postFile(this, new File(path), url -> {
                    picasso.load(url).error(R.drawable.ssdk_weibo_empty_failed).into(backreceiptBusi);
                    putLoanRequestParams1.setBizImage(url);
                });
            }
            if (FUNDTAG == clickTag) {
                deleteGong.setVisibility(View.VISIBLE);
                deleteGong.setOnClickListener(v -> {
                    gjjloanreceipt.setImageResource(R.drawable.btn_album);
                    deleteGong.setVisibility(View.GONE);
                    putLoanRequestParams2.setFundImage(null);
                });
                HttpMethods.postFile(this, new File(path), url -> {
                    picasso.load(url).error(R.drawable.ssdk_weibo_empty_failed).into(gjjloanreceipt);
                    putLoanRequestParams2.setFundImage(url);
                });
            }
            // Here type decides whether the URL is stored as the Biz or the Fund image, matching
            // the check the normal submit button makes.
            if (NORMALTAG == clickTag) {
                deleteNormal.setVisibility(View.VISIBLE);
                deleteNormal.setOnClickListener(v -> {
                    normalreceipt.setImageResource(R.drawable.btn_album);
                    deleteNormal.setVisibility(View.GONE);
                    switch (type){
                        case 1:
                            putLoanRequestParams.setBizImage(null);

                            break;
                        case 2:
                            putLoanRequestParams.setFundImage(null);
                            break;
                    }
                });
                HttpMethods.postFile(this, new File(path), url -> {
                    picasso.load(url).error(R.drawable.ssdk_weibo_empty_failed).into(normalreceipt);
                    switch (type){
                        case 1:
                            putLoanRequestParams.setBizImage(url);
                            break;
                        case 2:
                            putLoanRequestParams.setFundImage(url);
                            break;
                    }
                });
            }
        } catch (Exception e) {
            showText(R.string.box_lable_no_sdcard);
            e.printStackTrace();
        }
    }

    private static File getAvatarPath(Context context) {
        // The name combines the package name and the current milliseconds. For package p at 12345
        // ms it gives p_12345.jpg, so repeated shots get different files.
        String fileName = context.getPackageName() + "_" + System.currentTimeMillis() + ".jpg";
        return new File(IAppUtils.getSDPath(), fileName);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (-1 == clickTag) return;
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 1284:
            case 1285:
                if (!IPermissionCompat.hasSelfPermission(grantResults)) {
                    showText(R.string.box_toast_not_permission);
                    return;
                }
                if (requestCode == 1285) {
                    mSdcardTempFile = getAvatarPath(this);
                    IAppUtils.openCamera(this, 1, false, mSdcardTempFile);
                } else {
                    IAppUtils.openPicture(this, 6);
                }
                break;
        }
    }

    /**
     * Completion needs no action; each fetch only delivers data through onNext.
     */
    @Override
    public void onCompleted() {

    }

    /**
     * Fetch errors are ignored here, so the views keep their previous content and no message is
     * shown.
     */
    @Override
    public void onError(Throwable e) {

    }


    /**
     * Submit and image taps for the bound views. For gjjloanreceipt and normalreceipt, these
     * handlers apply only until onNext replaces their listeners.
     */
    @OnClick({R.id.businessbtn, R.id.gjjloanreceipt, R.id.gjjbtn,R.id.normalbtn, R.id.normalreceipt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.businessbtn:
                // Submitting the Biz half needs bank text and an uploaded image. length counts the
                // untrimmed text, so spaces alone pass this check while the watcher stores an
                // empty trimmed name.
                if (inputloanbank.length() == 0) {
                    ToastCompat.showText(R.string.inputloanbank);
                } else if (putLoanRequestParams1.getBizImage() == null) {
                    ToastCompat.showText(R.string.failtoputbizimage);
                } else {
                    DialogCompat.show(this,"是否确认将该笔款项入账？", (dialog, which) -> {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                dialog.dismiss();
                                // On success the activity stays open. It fetches the record again
                                // so onNext can lock the panel if the server now reports status 2,
                                // and it hides the delete icon so the sent image can't be cleared.
                                HttpMethods.putLoanList(LoanUnDoneDetailActivity.this, putLoanRequestParams1, rest -> {
                                    ToastCompat.showText(R.string.inputsuccess);
                                    businessbtn.setBackgroundColor(Color.GRAY);
                                    HttpMethods.getLoanDoneDetail(LoanUnDoneDetailActivity.this, loanAccountId,this);
                                    deleteBusiness.setVisibility(View.GONE);
                                });
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                break;
                        }
                    });
                }
                break;
            case R.id.gjjbtn:
                // Same checks and flow as the Biz half, using the Fund bank field and
                // putLoanRequestParams2.
                if (gjjloanbank.length() == 0) {
                    ToastCompat.showText(R.string.inputfundbank);
                } else if (putLoanRequestParams2.getFundImage() == null) {
                    ToastCompat.showText(R.string.failtoputfundimage);
                } else {
                    DialogCompat.show(this,"是否确认将该笔款项入账？", (dialog, which) -> {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                dialog.dismiss();
                                HttpMethods.putLoanList(LoanUnDoneDetailActivity.this, putLoanRequestParams2, rest -> {
                                    gjjbtn.setBackgroundColor(Color.GRAY);
                                    ToastCompat.showText(R.string.inputsuccess);
                                    HttpMethods.getLoanDoneDetail(LoanUnDoneDetailActivity.this, loanAccountId,this);
                                    deleteGong.setVisibility(View.GONE);
                                });
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                break;
                        }
                    });
                }
                break;
            case R.id.gjjloanreceipt:
                clickTag = FUNDTAG;
                mOperationDialog.show();
                break;
            case R.id.normalbtn:
                // Type decides which image must be present before a single-loan submit: the Biz
                // image for 1, the Fund image for 2.
                if (anjloanbank.length() == 0) {
                    ToastCompat.showText(R.string.inputnormalbank);
                } else if ((type == 1 && putLoanRequestParams.getBizImage() == null) || (type == 2 && putLoanRequestParams.getFundImage() == null)) {
                    ToastCompat.showText(R.string.failtoputimage);
                } else {
                    DialogCompat.show(this,"是否确认将该笔款项入账？", (dialog, which) -> {
                        switch (which) {
                            case DialogInterface.BUTTON_POSITIVE:
                                dialog.dismiss();
                                // After a single-loan submit there is nothing left on this screen,
                                // so it returns RESULT_OK, posts "updateUI" and closes.
                                HttpMethods.putLoanList(LoanUnDoneDetailActivity.this, putLoanRequestParams, rest -> {
                                    ToastCompat.showText(R.string.inputsuccess);
                                    setResult(RESULT_OK);
                                    EventBus.getDefault().post("updateUI");

                                    finish();
                                });
                                break;
                            case DialogInterface.BUTTON_NEGATIVE:
                                dialog.dismiss();
                                break;
                        }
                    });
                }
                break;
            case R.id.normalreceipt:
                clickTag = NORMALTAG;
                mOperationDialog.show();
                break;
        }
    }

    /**
     * Callback type with a single method. The field upLoadList is declared with this type.
     */
    public interface UpdateLoanList {
        void updateLoanList();
    }

}
