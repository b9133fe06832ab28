/*
 * Stand-in for ShareSDK (cn.sharesdk): a share platform known by its name; nothing is shared,
 * OnekeyShare records what would have been.
 */
package cn.sharesdk.framework;

public class Platform {

    public static final int SHARE_WEBPAGE = 4;

    private final String mName;

    public Platform(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    /**
     * What one share carries: the platform it goes to, the share type and the texts and links set
     * on OnekeyShare.
     */
    public static class ShareParams {

        /**
         * Only these ten values are kept, where ShareSDK's own ShareParams offers many more
         * settings; this Platform also shares and authorizes nothing, unlike ShareSDK's platforms.
         */
        private String mPlatform;
        private int mShareType;
        private String mTitle;
        private String mTitleUrl;
        private String mText;
        private String mImageUrl;
        private String mImagePath;
        private String mUrl;
        private String mSite;
        private String mSiteUrl;

        public String getPlatform() {
            return mPlatform;
        }

        public void setPlatform(String platform) {
            mPlatform = platform;
        }

        public int getShareType() {
            return mShareType;
        }

        public void setShareType(int shareType) {
            mShareType = shareType;
        }

        public String getTitle() {
            return mTitle;
        }

        public void setTitle(String title) {
            mTitle = title;
        }

        public String getTitleUrl() {
            return mTitleUrl;
        }

        public void setTitleUrl(String titleUrl) {
            mTitleUrl = titleUrl;
        }

        public String getText() {
            return mText;
        }

        public void setText(String text) {
            mText = text;
        }

        public String getImageUrl() {
            return mImageUrl;
        }

        public void setImageUrl(String imageUrl) {
            mImageUrl = imageUrl;
        }

        public String getImagePath() {
            return mImagePath;
        }

        public void setImagePath(String imagePath) {
            mImagePath = imagePath;
        }

        public String getUrl() {
            return mUrl;
        }

        public void setUrl(String url) {
            mUrl = url;
        }

        public String getSite() {
            return mSite;
        }

        public void setSite(String site) {
            mSite = site;
        }

        public String getSiteUrl() {
            return mSiteUrl;
        }

        public void setSiteUrl(String siteUrl) {
            mSiteUrl = siteUrl;
        }
    }
}
