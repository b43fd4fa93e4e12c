package com.evneria.india.interfaces;

/**
 * Used to navigate between fragments.
 */
public interface IFragmentNavigation {
    void goBack();
    void lastPage();
    /**
     * An overload of lastPage that also passes a model id.
     */
    void lastPage(String modelId);
    void goAhead();
}
