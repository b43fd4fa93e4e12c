/*
 * Holds brand LiveData for a filter screen so that observers reuse one stream instead of querying
 * BrandsRepo again. The full brand list is fetched on the first getBrands call and then cached.
 * The selected list is cached per flag value and fetched again whenever the flag differs from the
 * previous call.
 */
package com.evneria.india.fragment.filter.B;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.evneria.india.model.Brand;
import com.evneria.india.repo.BrandsRepo;
import com.evneria.india.util.Resource;

import java.util.List;

public class SinglePaneFilterViewModel extends ViewModel {

    private BrandsRepo brandsRepo;
    //Livedata的数据,数据获得以后，会通知观察者，对界面进行更新

    //品牌全部列表
    private LiveData<Resource<List<Brand>>> brandsData;

    //正在选中的
    private LiveData<Resource<List<Brand>>> selectedBrandsData;
    /**
     * Flag used for the last selected-brands query; it starts false.
     */
    private boolean selectedFlag;

    public SinglePaneFilterViewModel() {
        brandsRepo = new BrandsRepo();
    }

    public LiveData<Resource<List<Brand>>> getBrands() {
        if (brandsData == null) {
            brandsData = brandsRepo.getBrands();
        }
        return brandsData;
    }

    public LiveData<Resource<List<Brand>>> getSelectedBrands(boolean flag) {
        // Example: a first call with false finds the flags equal and fetches because the cache is
        // null. A call with true then takes the else branch and refetches, and a repeat call with
        // true returns the cached data. A first call with true also fetches, through the else
        // branch.
        if (selectedFlag == flag) {
            selectedFlag = flag;
            if (selectedBrandsData == null) {
                selectedBrandsData = brandsRepo.getSelectedBrands(flag);
            }
        } else {
            selectedFlag = flag;
            selectedBrandsData = brandsRepo.getSelectedBrands(flag);
        }
        return selectedBrandsData;
    }


}
