/*
 * Gathers fixed strings for screen names, impressions, event categories, actions, error actions,
 * labels and shared names, with each group in its own static nested class, as in
 * GAConstants.ACTIONS.SUBMIT. Every field is a compile-time String constant, so Java copies its
 * text into each class that reads it, and a change reaches a caller only after that caller is
 * recompiled. Several groups repeat the same text under different names, and each copy must be
 * edited separately.
 */
package com.evneria.india.constants;

/**
 * GAConstants.java has been added for Google Analytics Constants in one place.
 */

public class GAConstants {

    /**
     * Screen titles, mostly words separated by spaces; callers must use the exact text stored
     * here, because String comparison is exact and case sensitive.
     */
    public static class SCREEN_NAMES {

        public static final String USED_CAR_SCREEN = "Used Cars Grid View Screen";
        public static final String USED_CAR_MODEL_DETAIL_SCREEN = "Used Cars Model Detail Screen";
        /**
         * Same text as CATEGORIES.CAR_OFFERS; CAR_OFFERS_PROPOSAL, CONTACT_US,
         * OFFER_DETAILS_SCREEN and OFFER_LEAD_PAGE also equal entries in CATEGORIES, and each pair
         * stays equal only if both are edited together.
         */
        public static final String CAR_OFFERS = "Car Offers";
        public static final String CAR_OFFERS_PROPOSAL = "Car Offers Proposal";
        public static final String UC_THANK_YOU = "Used Cars Thank You Screen";
        public static final String CONTACT_US = "Contact Us";
        public static final String NEW_CAR_SCREEN = "New car screen";
        public static final String OFFER_DETAILS_SCREEN = "Car Offers Detail Screen";
        public static final String OFFER_LEAD_PAGE = "Car Offers Lead Screen";
        public static final String CONTACT_DEALER_SCREEN = "Used Cars Contact Dealer Screen";
        public static final String MODEL_DETAILS_SCREEN = "Model Details Screen";
        public static final String VARIANT_DETAILS_SCREEN = "Variant Details Screen";
        public static final String UPCOMING_CAR_SCREEN = "Upcoming Car Screen";
        public static final String FINANCE_INSURANCE = "Finance Insurance";
        /**
         * Each of the three insurance flows (buying new, renewing, expired policy) has a details
         * screen here and a matching thank-you screen below.
         */
        public static final String NEW_CAR_INSURANCE_DETAILS = "Finance Buy New Car Insurance Details";
        public static final String POLICY_EXPIRED_INSURANCE_DETAILS = "Finance Insurance Policy Expired Details";
        public static final String RENEW_CAR_INSURANCE_DETAILS = "Finance Renew Car Insurance Details";
        public static final String FINANCE_INSURANCE_THANK_YOU_RENEW = "Finance Insurance Renew Car Thank You Screen";
        public static final String FINANCE_INSURANCE_THANK_YOU_NEW = "Finance Insurance Buy New Car Thank You Screen";
        public static final String FINANCE_INSURANCE_THANK_YOU_POLICY_EXPIRED = "Finance Insurance Policy Expired Thank You Screen";

        /**
         * The car loan screen names are joined CamelCase words without spaces, unlike the titles
         * above.
         */
        public static final String CAR_LOAN_GET_OFFERS = "CarLoanGetOffers";
        public static final String CAR_LOAN_CHOOSE_CITY = "CarLoanChooseCity";
        public static final String CAR_LOAN_PERSONAL_DETAILS = "CarLoanPersonalDetails";
        public static final String CAR_LOAN_ADDRESS = "CarLoanAdress";
        public static final String CAR_LOAN_CONTACT_DATA = "CarLoanContactData";
        public static final String CAR_LOAN_THANK_YOU_APPLICATION = "CarLoanThankYouApplication";
        public static final String CAR_LOAN_THANK_YOU_SCREEN = "CarLoanThankYouScreen";

        /**
         * BOOKING_REQUEST has the same text as CATEGORIES.BOOKING_REQUEST,
         * ACTIONS.REQUEST_FOR_BOOKING and COMMON.BOOKING_REQUEST, and BOOK_TEST_DRIVE equals the
         * BOOK_TEST_DRIVE entries of those three groups.
         */
        public static final String BOOKING_REQUEST = "Request For A Booking";
        public static final String BOOK_TEST_DRIVE = "BookTestDrive";

        /**
         * The prefix appears both as 'Pre-booking' and as 'Pre-Booking' in this group, so matching
         * these names by prefix needs a case-insensitive test.
         */
        public static final String NEW_CARS_ONLINE_PRE_BOOKING = "New Cars Online Pre-booking";
        public static final String NEW_CARS_PRE_BOOKING_SUCCESSFUL = "New Cars Pre-booking Successful";
        public static final String PRE_BOOKING_PERSONAL_INFO = "Pre-Booking Personal Information";
        public static final String PRE_BOOKING_CAR_DETAILS = "Pre-Booking Car Details";
        public static final String PRE_BOOKING_PARTNER_DEALER = "Pre-Booking Partner Dealer";
        public static final String PRE_BOOKING_PAYMENT_FAILURE = "Pre-booking Payment Failure";
    }

    /**
     * UPCOMING_CAR_SCREEN repeats SCREEN_NAMES.UPCOMING_CAR_SCREEN word for word; HOME_SCREEN and
     * RECENTLY_OR_POPULAR appear in no other group.
     */
    public static class IMPRESSION {

        public static final String UPCOMING_CAR_SCREEN = "Upcoming Car Screen";
        public static final String HOME_SCREEN = "Home Screen";

        public static final String RECENTLY_OR_POPULAR = "RecentlyOrPopular";
    }

    /**
     * CAR_LOAN equals COMMON.CAR_LOAN, and PRE_BOOKING equals both COMMON.PRE_BOOKING and
     * ACTIONS.PRE_BOOKING.
     */
    public static class CATEGORIES {

        public static final String CAR_OFFERS = "Car Offers";
        public static final String CAR_LOAN = "CarLoan";
        public static final String BOOKING_REQUEST = "Request For A Booking";
        public static final String BOOK_TEST_DRIVE = "BookTestDrive";
        public static final String CONTACT_US = "Contact Us";
        public static final String CAR_OFFERS_PROPOSAL = "Car Offers Proposal";
        public static final String CAR_FFER_DETAILS_SCREEN = "Car Offers Detail Screen";
        public static final String OFFER_LEAD_CATEGORY = "Car Offers Lead Screen";
        /**
         * Reads 'Request Callback', while ACTIONS.REQUEST_CALLBACK reads 'Request Call Back', so
         * the two are different strings.
         */
        public static final String REQUEST_CALLBACK = "Request Callback";
        public static final String PRE_BOOKING = "Pre-booking";
        /**
         * EVENT and ACTION hold the generic words 'Event' and 'Action' and are tied to no single
         * feature.
         */
        public static final String EVENT = "Event";
        public static final String ACTION = "Action";
    }

    /**
     * Every value is 'Error:' followed by a CamelCase field word, so substring(6) gives the field
     * part, for example 'Error:PinCode' becomes 'PinCode'.
     */
    public static class ACTIONS_ERROR {

        public static final String CUSTOMER_ID = "Error:CustomerId";
        /**
         * The field part here is 'RealmCity', which differs from the constant name CITY.
         */
        public static final String CITY = "Error:RealmCity";
        public static final String NAME = "Error:Name";
        public static final String EMAIL = "Error:Email";
        public static final String PHONE = "Error:PhoneNumber";
        public static final String QUERY_CATEGORY = "Error:QueryCategory";
        public static final String QUERY_MESSAGE = "Error:QueryMessage";
        public static final String CAR_NAME = "Error:CarName";
        public static final String DOB = "Error:DateOfBirth";
        public static final String PAN_NUMBER = "Error:PanNumber";
        public static final String GROSS_PROFIT_LAST_YEAR = "Error:GrossProfitLastYear";
        public static final String NUMBER_OF_DEPENDANT = "Error:NumberOfDependant";
        public static final String VARIANT_NAME = "Error:VariantName";
        public static final String MODEL_NAME = "Error:ModelName";
        public static final String REGISTRATION_YEAR = "Error:RegistrationYear";
        public static final String FUEL_TYPE = "Error:FuelType";
        public static final String CAR_REG_TYPE = "Error:CarRegistrationType";
        public static final String RTO = "Error:RTO";
        public static final String PIN_CODE = "Error:PinCode";
        public static final String REGISTRATION_ADDRESS = "Error:RegistrationAddress";
        public static final String PREVIOUS_INSURER = "Error:PreviousInsurer";
        public static final String EXPIRATION_DATE = "Error:ExpirationDate";
        public static final String BUYING_PERIOD = "Error:BuyingPeriod";
        public static final String BUYING_STATUS = "Error:BuyingStatus";
        public static final String RESIDENTIAL_ADDRESS = "Error:ResidentialAddress";
        public static final String RESIDING_SINCE = "Error:ResidingSince";

        //generic
        public static final String TERMS_AND_CONDITIONS = "Error:TermsAndConditions";

        //car loan
        public static final String PROFESSION_TYPE = "Error:ProfessionType";
        public static final String RESIDENCE_TYPE = "Error:ResidenceType";
        public static final String EDUCATIONAL_QUALIFICATION = "Error:EducationalQualification";
        public static final String FATHER_NAME = "Error:FatherName";
        public static final String COMPANY_NAME = "Error:CompanyName";
        public static final String START_DATE = "Error:StartDate";
        public static final String TOTAL_WORK_EX = "Error:TotalWorkEx";
        public static final String GROSS_MONTHLY_SALARY = "Error:GrossMonthlySalary";
        public static final String SPECIAL_CATEGORIES = "Error:SpecialCategories";
        public static final String SAVINGS_BANK_ACCOUNT = "Error:ServiceBankAccount";
        public static final String DEALER = "Error:Dealer";
        public static final String OFFICE_ADDRESS = "Error:OfficeAddress";
        public static final String BANK_NAME = "Error:BankName";
        public static final String MONTHLY_EMI = "Error:MonthlyEmi";

    }

    /**
     * Actions come in several styles: spaced phrases such as 'Get Offers', lowercase single words
     * such as 'homescreen', and CamelCase or underscore-joined tokens. Each must be used with its
     * exact stored text.
     */
    public static class ACTIONS {

        public static final String BUTTON_CLICKED = "Button clicked";
        public static final String HOMESCREEN = "homescreen";
        public static final String MENU = "menu";

        public static final String GET_OFFERS = "Get Offers";
        public static final String REQUEST_CALLBACK = "Request Call Back";
        public static final String REQUEST_CALL_BACK_SUBMIT = "Request Call Back Submit";
        public static final String OFFER_DETAILS = "Offer details";
        public static final String SEARCH_OFFER_IN_CITY = "Search offers in your city";

        public static final String CHOOSE_CITY = "ChooseCity";
        public static final String PERSONAL_DETAILS = "PersonalDetails";
        public static final String PROFESSIONAL_DETAILS = "ProfessionalDetails";
        public static final String SUBMIT_APPLICATION = "SubmitApplication";
        public static final String TO_HOMEPAGE = "ToHomepage";
        public static final String DOWNLOAD_BOOKING_RECEIPT = "Download booking Receipt";
        public static final String GET_OFFERS_CAR_LOAN = "GetOffersCarLoan";
        public static final String NUMBER_OF_YEARS = "NumberOfYears";
        public static final String CONTACT_DATA = "ContactData";
        public static final String PRE_BOOK_NOW = "Pre-book now";
        public static final String GO_BACK_TO_PRE_BOOKING = "Go back to pre-booking";
        public static final String GIFT_VOUCHER = "GiftVoucher";
        public static final String PRE_BOOKING = "Pre-booking";
        public static final String BOOK_TEST_DRIVE = "BookTestDrive";
        public static final String SUBMIT = "Submit";
        public static final String PAYMENT_FAILURE = "Payment Failure";
        public static final String REQUEST_FOR_BOOKING = "Request For A Booking";

        /**
         * Browse and filter actions are joined with underscores; the ViewCars entries end in
         * '_Pressed', while the Filter entries name only the field, as in 'Filter_City'.
         */
        public static final String VIEW_CARS_BY_BRAND = "ViewCars_ByBrand_Pressed";
        public static final String VIEW_CARS_BY_CAR_TYPE = "ViewCars_ByCarType_Pressed";
        public static final String VIEW_CARS_BY_PRICE = "ViewCars_ByPrice_Pressed";
        public static final String FILTER_BRAND = "Filter_Brand";
        public static final String FILTER_CITY = "Filter_City";
        public static final String FILTER_MODEL = "Filter_Model";
        public static final String FILTER_PRICE = "Filter_Price";
    }

    /**
     * Some labels are built from a prefix label plus a suffix label, as traced below.
     */
    public static class LABELS {
        /**
         * CAR_OFFERS and VARIANT_DEATAILS end with an underscore, so any label appended to them is
         * joined by '_'.
         */
        public static final String CAR_OFFERS = "CarOffers_";
        public static final String VARIANT_DEATAILS = "VariantDetails_";
        public static final String BOOK_TEST_DRIVE = "BookTestDrive_Pressed";
        /**
         * Equals VARIANT_DEATAILS + REQUEST_BOOKING, since 'VariantDetails_' +
         * 'RequestForBooking_Pressed' gives 'VariantDetails_RequestForBooking_Pressed'.
         */
        public static final String BOOKING_REQUEST_PRESSED = "VariantDetails_RequestForBooking_Pressed";
        public static final String GET_ON_ROAD_PRICE = "GetOnRoadPrice_Pressed";
        /**
         * Equals VARIANT_DEATAILS + BOOK_TEST_DRIVE, that is 'VariantDetails_' +
         * 'BookTestDrive_Pressed'.
         */
        public static final String BOOK_TEST_DRIVE_PRESSED = "VariantDetails_BookTestDrive_Pressed";
        public static final String REQUEST_BOOKING = "RequestForBooking_Pressed";
        /**
         * The lowercase 'click' differs in case from AppsFlyerConstants.EVENT_TYPE_CLICK, 'Click'.
         */
        public static final String CLICK = "click";

    }

    /**
     * Four of these values equal entries in CATEGORIES; CAR_OFFERS is the exception, since
     * 'CarOffers' has no space while CATEGORIES.CAR_OFFERS is 'Car Offers'.
     */
    public static class COMMON {
        public static final String CAR_LOAN = "CarLoan";
        public static final String CAR_OFFERS = "CarOffers";
        public static final String BOOKING_REQUEST = "Request For A Booking";
        public static final String BOOK_TEST_DRIVE = "BookTestDrive";
        public static final String PRE_BOOKING = "Pre-booking";
    }

}
