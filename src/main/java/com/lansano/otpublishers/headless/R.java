package com.lansano.otpublishers.headless;

/** The consent SDK's resources, written by hand: the build makes R classes only for libraries, so these point at the app's resources (com.ixlalia.R) that hold the SDK's layouts, ids, strings and dimensions, and at the libraries' own for the AppCompat theme and the bottom sheet. */
public final class R {
    private R() {}

    public static final class dimen {
        private dimen() {}
        public static final int ot_detail_dialog_width = com.ixlalia.R.dimen.ot_detail_dialog_width;
        public static final int ot_tv_margin_secondary = com.ixlalia.R.dimen.ot_tv_margin_secondary;
    }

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
        public static final int accessibility_focus_bridge_down = com.ixlalia.R.id.accessibility_focus_bridge_down;
        public static final int accessibility_focus_bridge_right = com.ixlalia.R.id.accessibility_focus_bridge_right;
        public static final int always_active_status_iab = com.ixlalia.R.id.always_active_status_iab;
        public static final int card_list_of_partners = com.ixlalia.R.id.card_list_of_partners;
        public static final int card_list_of_policy_link = com.ixlalia.R.id.card_list_of_policy_link;
        public static final int card_list_of_sdks = com.ixlalia.R.id.card_list_of_sdks;
        public static final int consent_title_view = com.ixlalia.R.id.consent_title_view;
        public static final int design_bottom_sheet = com.google.android.material.R.id.design_bottom_sheet;
        public static final int disclosure_RL = com.ixlalia.R.id.disclosure_RL;
        public static final int group_status_off_tv = com.ixlalia.R.id.group_status_off_tv;
        public static final int group_status_on_tv = com.ixlalia.R.id.group_status_on_tv;
        public static final int grp_detail_scrollview = com.ixlalia.R.id.grp_detail_scrollview;
        public static final int iab_group_name = com.ixlalia.R.id.iab_group_name;
        public static final int iab_illustration_detail_RL = com.ixlalia.R.id.iab_illustration_detail_RL;
        public static final int iab_illustration_detail_back = com.ixlalia.R.id.iab_illustration_detail_back;
        public static final int iab_illustration_detail_header = com.ixlalia.R.id.iab_illustration_detail_header;
        public static final int iab_illustration_details_list = com.ixlalia.R.id.iab_illustration_details_list;
        public static final int iab_illustration_linearLyt = com.ixlalia.R.id.iab_illustration_linearLyt;
        public static final int iab_illustration_title = com.ixlalia.R.id.iab_illustration_title;
        public static final int list_of_partners_tv = com.ixlalia.R.id.list_of_partners_tv;
        public static final int list_of_policy_link_tv = com.ixlalia.R.id.list_of_policy_link_tv;
        public static final int list_of_sdks_tv = com.ixlalia.R.id.list_of_sdks_tv;
        public static final int name_view = com.ixlalia.R.id.name_view;
        public static final int ot_desc_buttons_divider = com.ixlalia.R.id.ot_desc_buttons_divider;
        public static final int ot_google_vendor_layout = com.ixlalia.R.id.ot_google_vendor_layout;
        public static final int ot_grp_dtl_sg_div = com.ixlalia.R.id.ot_grp_dtl_sg_div;
        public static final int ot_iab_legal_desc_tv = com.ixlalia.R.id.ot_iab_legal_desc_tv;
        public static final int ot_iab_vendor_arrow_right = com.ixlalia.R.id.ot_iab_vendor_arrow_right;
        public static final int ot_list_of_partners_arrow = com.ixlalia.R.id.ot_list_of_partners_arrow;
        public static final int ot_list_of_policy_arrow = com.ixlalia.R.id.ot_list_of_policy_arrow;
        public static final int ot_pc_tv_back = com.ixlalia.R.id.ot_pc_tv_back;
        public static final int ot_qr_code_tv_div = com.ixlalia.R.id.ot_qr_code_tv_div;
        public static final int ot_sdk_list_arrow = com.ixlalia.R.id.ot_sdk_list_arrow;
        public static final int ot_tv_filter_apply = com.ixlalia.R.id.ot_tv_filter_apply;
        public static final int ot_tv_filter_clear = com.ixlalia.R.id.ot_tv_filter_clear;
        public static final int ot_tv_filter_google_vendor_cb = com.ixlalia.R.id.ot_tv_filter_google_vendor_cb;
        public static final int ot_tv_filter_google_vendor_item = com.ixlalia.R.id.ot_tv_filter_google_vendor_item;
        public static final int ot_tv_filter_google_vendor_text = com.ixlalia.R.id.ot_tv_filter_google_vendor_text;
        public static final int ot_tv_filter_iab_vendor_cb = com.ixlalia.R.id.ot_tv_filter_iab_vendor_cb;
        public static final int ot_tv_filter_iab_vendor_item = com.ixlalia.R.id.ot_tv_filter_iab_vendor_item;
        public static final int ot_tv_filter_iab_vendor_text = com.ixlalia.R.id.ot_tv_filter_iab_vendor_text;
        public static final int ot_tv_filter_item_card = com.ixlalia.R.id.ot_tv_filter_item_card;
        public static final int ot_tv_filter_item_cb = com.ixlalia.R.id.ot_tv_filter_item_cb;
        public static final int ot_tv_filter_item_text = com.ixlalia.R.id.ot_tv_filter_item_text;
        public static final int ot_tv_filter_layout = com.ixlalia.R.id.ot_tv_filter_layout;
        public static final int ot_tv_filter_list = com.ixlalia.R.id.ot_tv_filter_list;
        public static final int ot_tv_filter_purpose_header = com.ixlalia.R.id.ot_tv_filter_purpose_header;
        public static final int ot_tv_filter_title = com.ixlalia.R.id.ot_tv_filter_title;
        public static final int ot_tv_filter_type_divider = com.ixlalia.R.id.ot_tv_filter_type_divider;
        public static final int ot_tv_filter_type_header = com.ixlalia.R.id.ot_tv_filter_type_header;
        public static final int ot_tv_pc_detail_parent_lyt = com.ixlalia.R.id.ot_tv_pc_detail_parent_lyt;
        public static final int ot_tv_pc_navigation_layer_title = com.ixlalia.R.id.ot_tv_pc_navigation_layer_title;
        public static final int pc_focus_redirector = com.ixlalia.R.id.pc_focus_redirector;
        public static final int pc_groupdetail_bottom_spacer = com.ixlalia.R.id.pc_groupdetail_bottom_spacer;
        public static final int qrcode_img_tv = com.ixlalia.R.id.qrcode_img_tv;
        public static final int scrollable_content = com.ixlalia.R.id.scrollable_content;
        public static final int subgroup_list_title = com.ixlalia.R.id.subgroup_list_title;
        public static final int tv_btn_accept_pc = com.ixlalia.R.id.tv_btn_accept_pc;
        public static final int tv_btn_confirm = com.ixlalia.R.id.tv_btn_confirm;
        public static final int tv_btn_google_vendor = com.ixlalia.R.id.tv_btn_google_vendor;
        public static final int tv_btn_google_vendor_arrow = com.ixlalia.R.id.tv_btn_google_vendor_arrow;
        public static final int tv_btn_iab_vendor = com.ixlalia.R.id.tv_btn_iab_vendor;
        public static final int tv_btn_reject_pc = com.ixlalia.R.id.tv_btn_reject_pc;
        public static final int tv_btn_vl_confirm = com.ixlalia.R.id.tv_btn_vl_confirm;
        public static final int tv_category_desc = com.ixlalia.R.id.tv_category_desc;
        public static final int tv_category_title = com.ixlalia.R.id.tv_category_title;
        public static final int tv_consent_cb = com.ixlalia.R.id.tv_consent_cb;
        public static final int tv_consent_off_cb = com.ixlalia.R.id.tv_consent_off_cb;
        public static final int tv_consent_on_cb = com.ixlalia.R.id.tv_consent_on_cb;
        public static final int tv_dsid = com.ixlalia.R.id.tv_dsid;
        public static final int tv_dsid_description = com.ixlalia.R.id.tv_dsid_description;
        public static final int tv_dsid_divider = com.ixlalia.R.id.tv_dsid_divider;
        public static final int tv_dsid_layout = com.ixlalia.R.id.tv_dsid_layout;
        public static final int tv_dsid_title = com.ixlalia.R.id.tv_dsid_title;
        public static final int tv_grp_detail_lyt = com.ixlalia.R.id.tv_grp_detail_lyt;
        public static final int tv_grp_layout = com.ixlalia.R.id.tv_grp_layout;
        public static final int tv_grp_name = com.ixlalia.R.id.tv_grp_name;
        public static final int tv_li_cb = com.ixlalia.R.id.tv_li_cb;
        public static final int tv_main_lyt = com.ixlalia.R.id.tv_main_lyt;
        public static final int tv_partners_layout = com.ixlalia.R.id.tv_partners_layout;
        public static final int tv_qr_code = com.ixlalia.R.id.tv_qr_code;
        public static final int tv_qr_code_text = com.ixlalia.R.id.tv_qr_code_text;
        public static final int tv_sg_card_off = com.ixlalia.R.id.tv_sg_card_off;
        public static final int tv_sg_card_on = com.ixlalia.R.id.tv_sg_card_on;
        public static final int tv_subgroup_list = com.ixlalia.R.id.tv_subgroup_list;
        public static final int tv_timestamp = com.ixlalia.R.id.tv_timestamp;
        public static final int tv_timestamp_title = com.ixlalia.R.id.tv_timestamp_title;
        public static final int tv_vd_purpose_item = com.ixlalia.R.id.tv_vd_purpose_item;
        public static final int tv_vendor_count = com.ixlalia.R.id.tv_vendor_count;
        public static final int tv_vl_desc = com.ixlalia.R.id.tv_vl_desc;
        public static final int tv_vl_filter_back = com.ixlalia.R.id.tv_vl_filter_back;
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
        public static final int vl_focus_redirector = com.ixlalia.R.id.vl_focus_redirector;
    }

    public static final class layout {
        private layout() {}
        public static final int ot_iab_illustrations_details_fragment = com.ixlalia.R.layout.ot_iab_illustrations_details_fragment;
        public static final int ot_pc_groupdetail_tv = com.ixlalia.R.layout.ot_pc_groupdetail_tv;
        public static final int ot_pc_list_item_tv_wcag = com.ixlalia.R.layout.ot_pc_list_item_tv_wcag;
        public static final int ot_pc_main_tvfragment = com.ixlalia.R.layout.ot_pc_main_tvfragment;
        public static final int ot_tv_purpose_filter = com.ixlalia.R.layout.ot_tv_purpose_filter;
        public static final int ot_tv_purpose_filter_item = com.ixlalia.R.layout.ot_tv_purpose_filter_item;
        public static final int ot_tv_vendor_details_purpose_item = com.ixlalia.R.layout.ot_tv_vendor_details_purpose_item;
        public static final int ot_vendors_details_fragment = com.ixlalia.R.layout.ot_vendors_details_fragment;
    }

    public static final class string {
        private string() {}
        public static final int ot_sdk_version_name = com.ixlalia.R.string.ot_sdk_version_name;
        public static final int str_ot_renderui_error_msg = com.ixlalia.R.string.str_ot_renderui_error_msg;
    }

    public static final class style {
        private style() {}
        public static final int OTRightSlideSheetStyle = com.ixlalia.R.style.OTRightSlideSheetStyle;
        public static final int Theme_AppCompat_Light_NoActionBar = androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar;
    }
}
