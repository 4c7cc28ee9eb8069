/*
 * Holds integer resource ids for string resources: dialog titles, messages and button labels, plus
 * two strings holding font paths. Resource lookups such as getString take these ids; the text
 * itself lives in the resources.
 */
package uk.co.elnero.android.core_android;

public final class R$string
{
    public static final int device_details_chooser_confirmation = 2131952248;
    public static final int email_used_message = 2131952420;
    public static final int email_used_title = 2131952421;
    public static final int general_error_confirm = 2131952525;
    public static final int general_error_message = 2131952526;
    public static final int general_error_title = 2131952529;
    public static final int header_font_path = 2131952588;
    public static final int insurance_attachment_default_name = 2131952798;
    public static final int message_with_cancel_button_cancel = 2131953208;
    public static final int message_with_cancel_button_ok = 2131953210;
    public static final int regular_font_path = 2131953366;
    public static final int trustee_activity_delete_trustee_question_no = 2131953834;
    public static final int trustee_activity_delete_trustee_question_yes = 2131953835;
}
