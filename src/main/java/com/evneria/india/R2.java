/*
 * Holds only int constants, one per view id, so binding annotations can name views as R2.id.x.
 * Nothing in it runs beyond reading these values, and its private constructors keep both classes
 * from being instantiated.
 */
package com.evneria.india;

/**
 * View ids in the form ButterKnife's library-module annotations take (R2.id.x). Each equals the
 * app's R.id.x; both are compile-time constants, so they can be used in @BindView.
 */
public final class R2 {

    /**
     * Private, so the holder class is never instantiated.
     */
    private R2() {
    }

    /**
     * Nested so that the constants read R2.id.x, the same shape as R.id.x.
     */
    public static final class id {

        private id() {
        }

        /**
         * Each constant copies the R value of the same name. Renaming or removing a view id in the
         * layouts means changing the matching line here too.
         */
        public static final int boot_space_text_view = R.id.boot_space_text_view;
        public static final int btnBook = R.id.btnBook;
        public static final int colors_wrapper = R.id.colors_wrapper;
        public static final int description = R.id.description;
        public static final int emi_calc_button = R.id.emi_calc_button;
        public static final int emi_text = R.id.emi_text;
        public static final int frame_variants = R.id.frame_variants;
        public static final int fuel_type_text_view = R.id.fuel_type_text_view;
        public static final int gallery_recycler_view = R.id.gallery_recycler_view;
        public static final int model_color_recycler = R.id.model_color_recycler;
        public static final int model_compare_button = R.id.model_compare_button;
        public static final int model_variants_wrapper = R.id.model_variants_wrapper;
        public static final int on_road_price_button = R.id.on_road_price_button;
        public static final int on_road_price_text = R.id.on_road_price_text;
        public static final int panel_read_more = R.id.panel_read_more;
        public static final int power_text_view = R.id.power_text_view;
        public static final int rupee_indian_text_view = R.id.rupee_indian_text_view;
        public static final int seating_capacity_text_view = R.id.seating_capacity_text_view;
        public static final int text_read_more = R.id.text_read_more;
        public static final int text_read_more_divider = R.id.text_read_more_divider;
        public static final int torque_text_view = R.id.torque_text_view;
    }
}
