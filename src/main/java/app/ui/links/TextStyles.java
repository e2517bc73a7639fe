/*
 * Holds forty-nine shared c0.d_2 constants, each built once during class initialization from a
 * shared member of LinkScreenContent3, SettingsButtons or TextIconLambda, together with the value
 * false and a fixed int key. LinkDialogContent reads textStyle17, and the first read of any field
 * runs the whole static block, so every wrapped member is read at that moment. Field numbers
 * follow assignment order, not source type: 28 fields wrap LinkScreenContent3 members, 19 wrap
 * SettingsButtons members and 2 wrap TextIconLambda members.
 */
package app.ui.links;

public abstract class TextStyles {
    /**
     * Every field is final and set exactly once in the static block, so adding a style needs both
     * a declaration here and an assignment below.
     */
    public static final c0.d_2 textStyle01;
    public static final c0.d_2 textStyle02;
    public static final c0.d_2 textStyle03;
    public static final c0.d_2 textStyle04;
    public static final c0.d_2 textStyle05;
    public static final c0.d_2 textStyle06;
    public static final c0.d_2 textStyle07;
    public static final c0.d_2 textStyle08;
    public static final c0.d_2 textStyle09;
    public static final c0.d_2 textStyle10;
    public static final c0.d_2 textStyle11;
    public static final c0.d_2 textStyle12;
    public static final c0.d_2 textStyle13;
    public static final c0.d_2 textStyle14;
    public static final c0.d_2 textStyle15;
    public static final c0.d_2 textStyle16;
    /**
     * Read by LinkDialogContent, which passes it to X1_2.h alongside its OpenInReaderAction.
     */
    public static final c0.d_2 textStyle17;
    public static final c0.d_2 textStyle18;
    public static final c0.d_2 textStyle19;
    public static final c0.d_2 textStyle20;
    public static final c0.d_2 textStyle21;
    public static final c0.d_2 textStyle22;
    public static final c0.d_2 textStyle23;
    public static final c0.d_2 textStyle24;
    public static final c0.d_2 textStyle25;
    public static final c0.d_2 textStyle26;
    public static final c0.d_2 textStyle27;
    public static final c0.d_2 textStyle28;
    public static final c0.d_2 textStyle29;
    public static final c0.d_2 textStyle30;
    public static final c0.d_2 textStyle31;
    public static final c0.d_2 textStyle32;
    public static final c0.d_2 textStyle33;
    public static final c0.d_2 textStyle34;
    public static final c0.d_2 textStyle35;
    public static final c0.d_2 textStyle36;
    public static final c0.d_2 textStyle37;
    public static final c0.d_2 textStyle38;
    public static final c0.d_2 textStyle39;
    public static final c0.d_2 textStyle40;
    public static final c0.d_2 textStyle41;
    public static final c0.d_2 textStyle42;
    public static final c0.d_2 textStyle43;
    public static final c0.d_2 textStyle44;
    public static final c0.d_2 textStyle45;
    public static final c0.d_2 textStyle46;
    public static final c0.d_2 textStyle47;
    public static final c0.d_2 textStyle48;
    public static final c0.d_2 textStyle49;


    static {
        LinkScreenContent3 addLink = LinkScreenContent3.ADD_LINK;
        // Each pair of lines reads one shared member into a local named after it and wraps it with
        // false and its own int literal key, negative values included.
        textStyle01 = new c0.d_2(addLink, false, -1134105890);

        LinkScreenContent3 leadingIcon = LinkScreenContent3.LEADING_ICON;
        textStyle02 = new c0.d_2(leadingIcon, false, -890569027);

        // textStyle03 is the first SettingsButtons-based field. The sources alternate irregularly,
        // so a field's number says nothing about which type it wraps.
        SettingsButtons manageCategoriesButton = SettingsButtons.manageCategoriesButton;
        textStyle03 = new c0.d_2(manageCategoriesButton, false, -1277570857);

        LinkScreenContent3 cancelSelection = LinkScreenContent3.CANCEL_SELECTION;
        // Wraps CANCEL_SELECTION, a LinkScreenContent3 member, not one of the SettingsButtons
        // cancel members further down.
        textStyle04 = new c0.d_2(cancelSelection, false, 348186041);

        SettingsButtons selectAllButton = SettingsButtons.selectAllButton;
        textStyle05 = new c0.d_2(selectAllButton, false, -30497703);

        LinkScreenContent3 settings = LinkScreenContent3.SETTINGS;
        textStyle06 = new c0.d_2(settings, false, 1892175952);

        SettingsButtons updateButton = SettingsButtons.updateButton;
        textStyle07 = new c0.d_2(updateButton, false, -180964775);

        LinkScreenContent3 dismiss = LinkScreenContent3.DISMISS;
        textStyle08 = new c0.d_2(dismiss, false, 197718969);

        SettingsButtons saveSettingsButton = SettingsButtons.saveSettingsButton;
        textStyle09 = new c0.d_2(saveSettingsButton, false, 1451641644);

        LinkScreenContent3 close = LinkScreenContent3.CLOSE;
        textStyle10 = new c0.d_2(close, false, -1206063668);

        LinkScreenContent3 clear = LinkScreenContent3.CLEAR;
        textStyle11 = new c0.d_2(clear, false, 1203356066);

        LinkScreenContent3 manage = LinkScreenContent3.MANAGE;
        textStyle12 = new c0.d_2(manage, false, -739930449);

        LinkScreenContent3 icon = LinkScreenContent3.ICON;
        textStyle13 = new c0.d_2(icon, false, -643301198);

        LinkScreenContent3 spacerMiddle = LinkScreenContent3.SPACER_MIDDLE;
        textStyle14 = new c0.d_2(spacerMiddle, false, -652731596);

        LinkScreenContent3 video = LinkScreenContent3.VIDEO;
        textStyle15 = new c0.d_2(video, false, 552209771);

        LinkScreenContent3 sort = LinkScreenContent3.SORT;
        textStyle16 = new c0.d_2(sort, false, 428857270);

        SettingsButtons readModeButton = SettingsButtons.readModeButton;
        // textStyle17 wraps SettingsButtons.readModeButton, so editing this line changes what
        // LinkDialogContent passes to X1_2.h.
        textStyle17 = new c0.d_2(readModeButton, false, -1501322652);

        SettingsButtons openInBrowserButton = SettingsButtons.openInBrowserButton;
        // openInBrowserButton is a different member from the openInBrowserDefaultButton wrapped by
        // LabelStyles.tokenStyle05.
        textStyle18 = new c0.d_2(openInBrowserButton, false, 1962991010);

        LinkScreenContent3 placeholderIcon = LinkScreenContent3.PLACEHOLDER_ICON;
        textStyle19 = new c0.d_2(placeholderIcon, false, 533870494);

        LinkScreenContent3 howToView = LinkScreenContent3.HOW_TO_VIEW;
        textStyle20 = new c0.d_2(howToView, false, 118543677);

        LinkScreenContent3 readingMode = LinkScreenContent3.READING_MODE;
        textStyle21 = new c0.d_2(readingMode, false, -296783140);

        LinkScreenContent3 category = LinkScreenContent3.CATEGORY;
        textStyle22 = new c0.d_2(category, false, -159876920);

        // textStyle23 is the first field built from TextIconLambda, the same type LabelStyles uses
        // for its first four tokens.
        TextIconLambda itemLambda = TextIconLambda.itemLambda;
        textStyle23 = new c0.d_2(itemLambda, false, 730275796);

        // textStyle24 through textStyle26 wrap three consecutive LinkScreenContent3 members.
        LinkScreenContent3 createCategory = LinkScreenContent3.CREATE_CATEGORY;
        textStyle24 = new c0.d_2(createCategory, false, -77398915);

        LinkScreenContent3 memo = LinkScreenContent3.MEMO;
        textStyle25 = new c0.d_2(memo, false, 2088512414);

        LinkScreenContent3 tag = LinkScreenContent3.TAG;
        textStyle26 = new c0.d_2(tag, false, 311015303);

        SettingsButtons saveChangesButton = SettingsButtons.saveChangesButton;
        textStyle27 = new c0.d_2(saveChangesButton, false, -980294392);

        LinkScreenContent3 urlPlaceholder = LinkScreenContent3.URL_PLACEHOLDER;
        textStyle28 = new c0.d_2(urlPlaceholder, false, 341773044);

        SettingsButtons saveButton = SettingsButtons.saveButton;
        textStyle29 = new c0.d_2(saveButton, false, -948015509);

        LinkScreenContent3 newCategoryName = LinkScreenContent3.NEW_CATEGORY_NAME;
        textStyle30 = new c0.d_2(newCategoryName, false, -1546705481);

        SettingsButtons addButton = SettingsButtons.addButton;
        textStyle31 = new c0.d_2(addButton, false, -1858006802);

        // textStyle32 wraps LinkScreenContent3.DELETE, while textStyle44 wraps
        // SettingsButtons.deleteButton; these are distinct fields with distinct sources.
        LinkScreenContent3 delete = LinkScreenContent3.DELETE;
        textStyle32 = new c0.d_2(delete, false, 1926313089);

        // textStyle33 and textStyle34 wrap the bottom and top spacer members, in that order;
        // textStyle14 wraps the middle one.
        LinkScreenContent3 spacerBottom = LinkScreenContent3.SPACER_BOTTOM;
        textStyle33 = new c0.d_2(spacerBottom, false, -2075308329);

        LinkScreenContent3 spacerTop = LinkScreenContent3.SPACER_TOP;
        textStyle34 = new c0.d_2(spacerTop, false, -1646887676);

        // textStyle35 is the only other TextIconLambda-based field.
        TextIconLambda emptyLambda = TextIconLambda.emptyLambda;
        textStyle35 = new c0.d_2(emptyLambda, false, 578608896);

        // textStyle36 through textStyle41 are six consecutive SettingsButtons-based fields.
        SettingsButtons exportJsonButton = SettingsButtons.exportJsonButton;
        textStyle36 = new c0.d_2(exportJsonButton, false, -877027207);

        SettingsButtons exportCsvButton = SettingsButtons.exportCsvButton;
        textStyle37 = new c0.d_2(exportCsvButton, false, -904846992);

        SettingsButtons importButton = SettingsButtons.importButton;
        textStyle38 = new c0.d_2(importButton, false, 924359345);

        SettingsButtons logoutButton = SettingsButtons.logoutButton;
        textStyle39 = new c0.d_2(logoutButton, false, -1404122667);

        SettingsButtons confirmUpdateButton = SettingsButtons.confirmUpdateButton;
        textStyle40 = new c0.d_2(confirmUpdateButton, false, -272903805);

        SettingsButtons laterButton = SettingsButtons.laterButton;
        textStyle41 = new c0.d_2(laterButton, false, 1126049797);

        // PLACEHOLDER_ICON_2 is a separate member from the PLACEHOLDER_ICON wrapped by
        // textStyle19, and each field has its own key.
        LinkScreenContent3 placeholderIcon2 = LinkScreenContent3.PLACEHOLDER_ICON_2;
        textStyle42 = new c0.d_2(placeholderIcon2, false, 550429065);

        LinkScreenContent3 updateNeeded = LinkScreenContent3.UPDATE_NEEDED;
        textStyle43 = new c0.d_2(updateNeeded, false, -897577782);

        // textStyle44, textStyle45, textStyle47 and textStyle48 wrap SettingsButtons members,
        // including the distinct cancelEditButton and cancelButton, with LinkScreenContent3-based
        // fields at textStyle46 and textStyle49.
        SettingsButtons deleteButton = SettingsButtons.deleteButton;
        textStyle44 = new c0.d_2(deleteButton, false, -1573629173);

        SettingsButtons cancelEditButton = SettingsButtons.cancelEditButton;
        textStyle45 = new c0.d_2(cancelEditButton, false, -967854391);

        LinkScreenContent3 confirmDeleteLink = LinkScreenContent3.CONFIRM_DELETE_LINK;
        textStyle46 = new c0.d_2(confirmDeleteLink, false, 339751844);

        SettingsButtons deleteAccountButton = SettingsButtons.deleteAccountButton;
        textStyle47 = new c0.d_2(deleteAccountButton, false, 1562939042);

        SettingsButtons cancelButton = SettingsButtons.cancelButton;
        textStyle48 = new c0.d_2(cancelButton, false, -1333074652);

        LinkScreenContent3 deletedLinkNotice = LinkScreenContent3.DELETED_LINK_NOTICE;
        // This is the last assignment; once it runs, every field declared above holds a value.
        textStyle49 = new c0.d_2(deletedLinkNotice, false, -509741782);
    }
}
