/*
 * Static helpers for the app: launching other apps and the image cropper, date, number and byte
 * conversions, phone-field input filters, drawable tinting, form-encoding an object's fields, and
 * masking phone and bank-card numbers. Most methods stand alone. The phone-masking path reads the
 * currently selected estate from EstateHelper, so its output depends on the estate's secrecy
 * settings and the user's post at call time. Several helpers catch exceptions and fall back to a
 * default value or a prompt.
 */
package com.pridania.app.dcontrol.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.InputFilter;
import android.text.TextUtils;

import com.pridania.app.dcontrol.R;
import com.pridania.app.dcontrol.activity.BaseActivity;
import com.pridania.app.dcontrol.compat.ToastCompat;
import com.pridania.app.dcontrol.entity.Estate;
import com.pridania.app.dcontrol.enums.MobileType;
import com.pridania.app.dcontrol.helper.EstateHelper;
import com.google.common.base.Strings;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

import net.izhuo.app.library.helper.IAppHelper;

import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.message.BasicNameValuePair;

public final class Utils {

    public static boolean nonNull(Object object) {
        return object != null;
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    /**
     * 获取APP名称
     */
    public static String getAppName() {
        // Uses the application-wide context from IAppHelper, so no Activity needs to be passed in.
        Context context = IAppHelper.getContext();
        PackageManager pm = context.getPackageManager();
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        CharSequence charSequence = applicationInfo.loadLabel(pm);
        return charSequence.toString();
    }

    // 启动微信
    public static void startWechat(BaseActivity context) {
        // Any failure while building or starting the intent shows the same "client unavailable"
        // prompt as a missing app.
        try {
            Intent intent = new Intent();
            ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
            intent.setAction(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setComponent(cmp);
            // Starts the activity only when some activity resolves the explicit component, so a
            // missing package gives the prompt instead of an ActivityNotFoundException.
            if (isIntentAvaileble(context, intent)) {
                context.startActivity(intent);
            } else {
                context.showText(R.string.prompt_wechat_client_inavailable);
            }
        } catch (Exception e) {
            context.showText(R.string.prompt_wechat_client_inavailable);
        }
    }

    public static boolean isIntentAvaileble(Context context, Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent, 0);
        // True when at least one activity can handle the intent; an empty result list means no
        // handler is installed.
        return list.size() > 0;
    }

    // 启动图片裁剪
    public static void startPhotoZoom(Activity activity, Uri uri, File file, int requestCode) {
        try {
            // Asks the system crop activity for a square 80x80 JPEG. With return-data true the
            // bitmap also comes back in the result extras, and EXTRA_OUTPUT names the file to
            // write. The caller gets it in onActivityResult under requestCode.
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            // 下面这个crop=true是设置在开启的Intent中设置显示的VIEW可裁剪
            intent.putExtra("crop", "true");
            // aspectX aspectY是宽高的比例
            intent.putExtra("aspectX", 1);
            intent.putExtra("aspectY", 1);
            // outputX outputY 是裁剪图片宽高(最终剪切图片的宽高)
            intent.putExtra("outputX", 80);
            intent.putExtra("outputY", 80);
            intent.putExtra("return-data", true);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", false);
            intent.putExtra("scale", true);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
            activity.startActivityForResult(intent, requestCode);
        } catch (Exception e) {
            ToastCompat.showText(R.string.box_lable_no_sdcard);
            e.printStackTrace();
            // Shows the toast and then rethrows, so the caller still sees the failure.
            throw e;
        }
    }

    public static int getAge(Date birthDay) {
        Calendar cal = Calendar.getInstance();

        // A birth date later than now is rejected with an exception rather than returning a
        // negative age.
        if (cal.getTime().before(birthDay)) {
            throw new IllegalArgumentException("The birthDay is before Now.It's unbelievable!");
        }

        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH);
        int dayOfMonthNow = cal.get(Calendar.DAY_OF_MONTH);
        cal.setTime(birthDay);

        int yearBirth = cal.get(Calendar.YEAR);
        int monthBirth = cal.get(Calendar.MONTH);
        int dayOfMonthBirth = cal.get(Calendar.DAY_OF_MONTH);

        int age = yearNow - yearBirth;

        // Subtracts a year when this year's birthday has not come yet. Example: the year
        // difference is 30, the birth month equals the current month, the birth day is the 20th
        // and today is the 10th, so the age is 29.
        if (monthNow <= monthBirth) {
            if (monthNow == monthBirth) {
                if (dayOfMonthNow < dayOfMonthBirth) {
                    age--;
                }
            } else {
                age--;
            }
        }
        return age;
    }

    public static void setSuperPrivateFieldValue(Object obj, String fieldName, Object val) {
        try {
            // Looks only at the direct superclass of the runtime class; a field declared higher up
            // is not found, and the exception is printed and swallowed.
            Class<?> superClass = obj.getClass().getSuperclass();
            Field f = superClass.getDeclaredField(fieldName);
            f.setAccessible(true);
            f.set(obj, val);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 安全转换
     */
    public static Double valueOf(CharSequence value, @NonNull Double defaultValue) {
        // Null or empty text returns defaultValue without trying to parse.
        if (TextUtils.isEmpty(value)) return defaultValue;

        Double refValue;
        try {
            // Unparsable text such as "12a" falls back to defaultValue instead of throwing.
            refValue = Double.valueOf(value.toString());
        } catch (Exception e) {
            refValue = defaultValue;
        }
        return refValue;
    }

    /**
     * 安全转换
     */
    public static Long valueOf(CharSequence value, @NonNull Long defaultValue) {
        if (TextUtils.isEmpty(value)) return defaultValue;

        Long refValue;
        try {
            refValue = Long.valueOf(value.toString());
        } catch (Exception e) {
            refValue = defaultValue;
        }
        return refValue;
    }

    /**
     * 安全转换
     */
    public static Integer valueOf(CharSequence value, @NonNull Integer defaultValue) {
        if (TextUtils.isEmpty(value)) return defaultValue;

        Integer refValue;
        try {
            // Decimal text such as "1.5" fails Integer parsing and yields defaultValue.
            refValue = Integer.valueOf(value.toString());
        } catch (Exception e) {
            refValue = defaultValue;
        }
        return refValue;
    }

    public static List<Double> getNumbers(double min, double max, double step) {
        List<Double> numbers = new ArrayList<>();
        // Includes max when the running sum reaches it. The sum builds up floating-point error: 0
        // to 1 with step 0.1 gives 11 values, the last being 0.9999999999999999 rather than 1.0.
        // step must be positive or the loop never ends.
        for (double i = min; i <= max; i += step) {
            numbers.add(i);
        }
        return numbers;
    }

    public static List<Integer> getNumbers(int min, int max, int step) {
        List<Integer> numbers = new ArrayList<>();
        // Includes max when (max - min) is a multiple of step, e.g. 0..10 step 5 gives 0, 5, 10.
        // step must be positive.
        for (int i = min; i <= max; i += step) {
            numbers.add(i);
        }
        return numbers;
    }

    public static InputFilter[] getPhoneFilters() {
        // Filters run in array order, so dashes and spaces are stripped before the 11-character
        // length limit is applied.
        return new InputFilter[]{
                getPhoneFilter(),
                new InputFilter.LengthFilter(11),
        };
    }

    public static InputFilter getPhoneFilter() {
        return (source, start, end, dest, dstart, dend) -> {
            if (TextUtils.isEmpty(source)) {
                return null;
            } else {
                // Removes dashes and spaces from inserted or pasted text. Returning null keeps
                // empty input such as a deletion unchanged.
                return source.toString().replaceAll("-", "").replaceAll(" ", "");
            }
        };
    }


    //将int转为高字节在前，低字节在后的byte数组
    public static byte[] intToByte(int i) {
        byte[] bytes = new byte[4];
        // Big-endian layout: 0x01020304 becomes {1, 2, 3, 4}. The casts keep only the low 8 bits
        // of each shifted value.
        bytes[3] = (byte) (0xff & i);
        bytes[2] = (byte) ((0xff00 & i) >> 8);
        bytes[1] = (byte) ((0xff0000 & i) >> 16);
        bytes[0] = (byte) ((0xff000000 & i) >> 24);
        return bytes;
    }

    //将高字节在前的byte数组转为int
    public static int byteToInt(byte[] b) {
        // Inverse of intToByte. Each byte is masked with 0xff so a negative byte does not
        // sign-extend over higher bytes. Needs at least 4 elements.
        return b[3] & 0xff |
                (b[2] & 0xff) << 8 |
                (b[1] & 0xff) << 16 |
                (b[0] & 0xff) << 24;
    }

    public static boolean isAppInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Without the activity service the app is treated as in the background.
        if (am == null) return true;

        boolean background = true;
        // Above API 20, finds a process with importance 100 (the foreground value) whose package
        // list holds this app's package. Older versions instead compare the package of the top
        // activity in the most recent task.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT_WATCH) {
            for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
                if (process.importance == 100) {
                    for (String activeProcess : process.pkgList) {
                        if (activeProcess.equals(context.getPackageName())) {
                            background = false;
                        }
                    }
                }
            }
        } else {
            ComponentName componentInfo = am.getRunningTasks(1).get(0).topActivity;
            if (componentInfo.getPackageName().equals(context.getPackageName())) {
                background = false;
            }
        }

        return background;
    }

    /**
     * tint a Drawable with a color
     */
    public static Drawable tintDrawable(Drawable drawable, @ColorInt int color) {
        // wrap may return a different wrapper object, so callers must use the returned drawable
        // rather than the one they passed in.
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    /**
     * tint a Drawable with a ColorStateList
     */
    public static Drawable tintDrawable(Drawable drawable, ColorStateList colors) {
        drawable = DrawableCompat.wrap(drawable);
        DrawableCompat.setTintList(drawable, colors);
        return drawable;
    }

    public static String objToUrl(Object obj) {
        // Only fields declared on the runtime class itself are read; inherited fields are not.
        Field[] fields = obj.getClass().getDeclaredFields();
        List<BasicNameValuePair> pairs = new LinkedList<BasicNameValuePair>();
        try {
            Field.setAccessible(fields, true);
            for (Field field : fields) {
                Object value = field.get(obj);
                // Static fields and null values are skipped. Other values become strings, e.g.
                // name="a b" and age=3 give "name=a+b&age=3", in whatever order the fields are
                // reported.
                if (!Modifier.isStatic(field.getModifiers())) {
                    if (value != null) {
                        pairs.add(new BasicNameValuePair(field.getName(), String.valueOf(value)));
                    }
                }
            }
        } catch (Exception e) {
            // If reading a field throws, the pairs collected so far are still encoded and
            // returned.
            e.printStackTrace();
        }
        return URLEncodedUtils.format(pairs, "UTF-8");
    }

    public static boolean isMobileNo(String mobileNo) {
        // Accepts an optional three-digit prefix, written as "(123)" or "123-", then 11 digits
        // starting with 1 whose second digit is 3-9.
        Pattern p = Pattern.compile("^((\\(\\d{3}\\))|(\\d{3}-))?1[3-9][0-9]\\d{8}");
        return p.matcher(mobileNo).matches();
    }

    public static boolean isHidenMobileNo(String mobileNo) {
        // Same shape as isMobileNo, but digits 4-7 may be four asterisks, so masked numbers such
        // as 138****5678 also match.
        Pattern p = Pattern.compile("^((\\(\\d{3}\\))|(\\d{3}-))?1[3-9][0-9](\\*{4}|\\d{4})\\d{4}");
        return p.matcher(mobileNo).matches();
    }

    public static String formatMobileNo(String mobileNo) {
        return formatMobileNo(mobileNo, MobileType.Other);
    }

    // 根据楼盘的保密设置和当前职位决定是否隐藏手机号
    public static String formatMobileNo(String mobileNo, MobileType contentMobileType) {
        // Checks run in this order: no text, no selected estate, secrecy off, the shared-content
        // rule, the assistant rule, and then the per-post rule.
        if (TextUtils.isEmpty(mobileNo)) return "";
        String formatResult = mobileNo;

        Estate selectedEstate = EstateHelper.getSelectedEstate();
        if (selectedEstate == null) return formatResult;

        int secretFlag = selectedEstate.getSecretFlag();
        if (secretFlag == 0) return mobileNo;
        String secretFlagDetail = selectedEstate.getSecretFlagDetail();

        // Digit "5" masks shared and replace-reception content for every user, before any
        // assistant or post checks.
        if (secretFlagDetail.contains("5") && (contentMobileType == MobileType.Share || contentMobileType == MobileType.ReplaceReception)) {
            return hidenMobileNo(mobileNo);
        }

        boolean isAssistant = selectedEstate.getAssistantFlag() == 1;
        if (isAssistant) {
            // Assistants are decided by digit "6" alone and never reach the post-based switch.
            if (secretFlagDetail.contains("6")) formatResult = hidenMobileNo(mobileNo);
            return formatResult;
        }

        int postId = selectedEstate.getPostId(); // 职位
        // Maps the post to one digit of the detail string: 1→"0", 2→"1", 3→"2", 4→"3", 7→"1", any
        // other post→"4". contains matches a digit anywhere, so detail "12" masks posts 2, 3 and
        // 7.
        switch (postId) {
            case 1:
                if (secretFlagDetail.contains("0")) formatResult = hidenMobileNo(mobileNo);
                break;
            case 2:
                if (secretFlagDetail.contains("1")) formatResult = hidenMobileNo(mobileNo);
                break;
            case 3:
                if (secretFlagDetail.contains("2")) formatResult = hidenMobileNo(mobileNo);
                break;
            case 4:
                if (secretFlagDetail.contains("3")) formatResult = hidenMobileNo(mobileNo);
                break;
            case 7:
                if (secretFlagDetail.contains("1")) formatResult = hidenMobileNo(mobileNo);
                break;
            default:
                if (secretFlagDetail.contains("4")) formatResult = hidenMobileNo(mobileNo);
                break;
        }

        return formatResult;
    }

    public static String formatBankCardNumber(String bankCardNumber) {
        if (TextUtils.isEmpty(bankCardNumber)) return "";

        int length = bankCardNumber.length();
        // Keeps the first 4 and last 4 characters and replaces the middle with one asterisk per
        // hidden character. A 16-digit card shows 8 asterisks. Input needs at least 8 characters,
        // otherwise repeat or substring throws.
        return bankCardNumber.substring(0, 4) + Strings.repeat("*", length - 8) + bankCardNumber.substring(length - 4);
    }

    private static String hidenMobileNo(String mobileNo) {
        int length = mobileNo.length();
        // Keeps the first 3 and last 4 characters: "13812345678" becomes "138****5678". Input
        // needs at least 7 characters.
        return mobileNo.substring(0, 3) + Strings.repeat("*", length - 7) + mobileNo.substring(length - 4);
    }

}
