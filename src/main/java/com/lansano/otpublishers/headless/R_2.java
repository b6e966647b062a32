package com.lansano.otpublishers.headless;

/** Obfuscated second R class of the consent SDK (vendor-detail screen), pointing at the app's resources like R. */
public final class R_2 {
    private R_2() {}

    public static final class id {
        private id() {}
        public static final int VD_Feature_title = com.ixlalia.R.id.VD_Feature_title;
        public static final int VD_LIPurpose_title = com.ixlalia.R.id.VD_LIPurpose_title;
        public static final int VD_LISwitch_title = com.ixlalia.R.id.VD_LISwitch_title;
        public static final int VD_LI_switch = com.ixlalia.R.id.VD_LI_switch;
        public static final int VD_SpFeature_title = com.ixlalia.R.id.VD_SpFeature_title;
        public static final int VD_SpPurpose_title = com.ixlalia.R.id.VD_SpPurpose_title;
        public static final int VD_consent_switch = com.ixlalia.R.id.VD_consent_switch;
        public static final int VD_consent_title = com.ixlalia.R.id.VD_consent_title;
        public static final int VD_declaration_title = com.ixlalia.R.id.VD_declaration_title;
        public static final int VD_disclosure_rv = com.ixlalia.R.id.VD_disclosure_rv;
        public static final int VD_disclosure_title = com.ixlalia.R.id.VD_disclosure_title;
        public static final int VD_domain_used_title = com.ixlalia.R.id.VD_domain_used_title;
        public static final int VD_domains_rv = com.ixlalia.R.id.VD_domains_rv;
        public static final int VD_lifespan_desc = com.ixlalia.R.id.VD_lifespan_desc;
        public static final int VD_lifespan_label = com.ixlalia.R.id.VD_lifespan_label;
        public static final int VD_lifespan_value = com.ixlalia.R.id.VD_lifespan_value;
        public static final int VD_page_title = com.ixlalia.R.id.VD_page_title;
        public static final int VD_purpose_title = com.ixlalia.R.id.VD_purpose_title;
        public static final int VD_retention_title = com.ixlalia.R.id.VD_retention_title;
        public static final int VD_standard_retention_title = com.ixlalia.R.id.VD_standard_retention_title;
        public static final int VD_vendor_name = com.ixlalia.R.id.VD_vendor_name;
        public static final int VD_vendors_li_privacy_notice = com.ixlalia.R.id.VD_vendors_li_privacy_notice;
        public static final int VD_vendors_privacy_notice = com.ixlalia.R.id.VD_vendors_privacy_notice;
        public static final int consent_title_view = com.ixlalia.R.id.consent_title_view;
        public static final int disclosure_RL = com.ixlalia.R.id.disclosure_RL;
        public static final int name_view = com.ixlalia.R.id.name_view;
        public static final int scrollable_content = com.ixlalia.R.id.scrollable_content;
        public static final int vd_SpPurpose_rv = com.ixlalia.R.id.vd_SpPurpose_rv;
        public static final int vd_declaration_rv = com.ixlalia.R.id.vd_declaration_rv;
        public static final int vd_feature_rv = com.ixlalia.R.id.vd_feature_rv;
        public static final int vd_liPurpose_rv = com.ixlalia.R.id.vd_liPurpose_rv;
        public static final int vd_linearLyt = com.ixlalia.R.id.vd_linearLyt;
        public static final int vd_purpose_rv = com.ixlalia.R.id.vd_purpose_rv;
        public static final int vd_spFeature_rv = com.ixlalia.R.id.vd_spFeature_rv;
        public static final int vendor_detail_RL = com.ixlalia.R.id.vendor_detail_RL;
        public static final int vendor_detail_back = com.ixlalia.R.id.vendor_detail_back;
        public static final int vendor_detail_header = com.ixlalia.R.id.vendor_detail_header;
        public static final int view_powered_by_logo = com.ixlalia.R.id.view_powered_by_logo;
    }

    public static final class layout {
        private layout() {}
        public static final int ot_vendors_details_fragment = com.ixlalia.R.layout.ot_vendors_details_fragment;
    }

    public static final class string {
        private string() {}
        public static final int ot_sdk_version_name = com.ixlalia.R.string.ot_sdk_version_name;
    }
}
