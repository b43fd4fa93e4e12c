/*
 * Supplies car lists to the UI in three styles. Popular and upcoming cars are cached lists that go
 * through NetworkBoundResource with a database DAO and a shared ten-hour rate limiter. New cars
 * are fetched directly, mapping an API response to a Resource. Paged lists build
 * LivePagedListBuilder instances over a CarSearchDataSource held in currentSource, which each
 * paged call cancels and replaces. Recently used models and classified items are read from the
 * database only, and the load-status getters read whichever data source was created last, so they
 * need a paged-list call first.
 */
package com.evneria.india.repo;

import android.arch.core.util.Function;
import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MediatorLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.Transformations;
import android.arch.paging.LivePagedListBuilder;
import android.arch.paging.PagedList;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.evneria.india.App;
import com.evneria.india.db.EvneRiaDB;
import com.evneria.india.model.Model;
import com.evneria.india.model.ModelExtended;
import com.evneria.india.model.RecentModel;
import com.evneria.india.model.dto.CarSearchDto;
import com.evneria.india.model.dto.UpcomingCarSearchDto;
import com.evneria.india.model.uc.ClassifiedItem;
import com.evneria.india.util.ApiResponse;
import com.evneria.india.util.DateHelper;
import com.evneria.india.util.RateLimiter;
import com.evneria.india.util.Resource;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.ListIterator;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.CarSearchDataSource;

public class CarsRepo {

    /**
     * One limiter serves all cached lists in this repository. Each list uses its own key, so
     * popular and upcoming cars are throttled separately.
     */
    RateLimiter<String> rateLimiter = new RateLimiter<>(10, TimeUnit.HOURS);

    // Date three months before today, as year-month-day.
    private static String computeSinceDate() {
        Calendar cal = Calendar.getInstance();
        // roll changes only the month field and leaves the year alone, so January to March need a
        // +9 month roll plus a separate year roll. For example, 10 February gives 10 November of
        // the previous year, while 15 May gives 15 February.
        if (cal.get(Calendar.MONTH) >= 3) {
            cal.roll(Calendar.MONTH, -3);
        } else {
            cal.roll(Calendar.MONTH, 9);
            cal.roll(Calendar.YEAR, -1);
        }
        return DateHelper.getYearMonthDay(cal.getTimeInMillis());
    }

    /**
     * Gives public access to the same date getNewCars uses, computed afresh on each call.
     */
    public static String getSinceDate() {
        return computeSinceDate();
    }

  public LiveData<Resource<List<Model>>> getPopularCars(final int rows) {
    return new NetworkBoundResource<List<Model>, CarSearchDto>() {
      private List<Model> toPopularModels(CarSearchDto carSearchDto) {
        // The server's total match count is stored as a side effect, and getPopularList later
        // reads it as the size of the paged list.
        App.spManager.saveTotalPopularModels(carSearchDto.getResponse().getNumFound());
        return carSearchDto.getResponse().getDocs();
      }

      private void savePopularCars(List<Model> models) {
        EvneRiaDB.getEvneRiaDB().getPopularCarsDao().saveNewData(models);
      }

      @Override
      protected boolean isSuccess(CarSearchDto data) {
        return true;
      }


      @Override
      protected List<Model> transform(CarSearchDto data) {
        return toPopularModels(data);
      }

      @Override
      protected void saveResultFromNetwork(@NonNull List<Model> item) {
        savePopularCars(item);
      }

      @Override
      protected boolean shouldFetchFromNetwork(@Nullable List<Model> data) {
        // Because || short-circuits, the limiter key is consulted only when the cache already
        // holds popular cars.
        return data == null || data.isEmpty() || rateLimiter.shouldFetch("evneria:popular");
      }

      @Override
      protected LiveData<ApiResponse<CarSearchDto>> createCall() {
        return App.apiManager.getPopularCars(20);
      }

      @Override
      protected LiveData<List<Model>> loadFromDb() {
        return EvneRiaDB.getEvneRiaDB().getPopularCarsDao().getAllPopularCars();
      }
    }.asLiveData();
  }

    /**
     * Assigned by getUpcomingCarsPaginated and read by getUpcomingCarsLoadStatus, which
     * dereferences it and so needs that call first.
     */
    private UpcomingCarsDataSource upcomingSource;

    public LivePagedListBuilder<Integer, ModelExtended> getUpcomingCarsPaginated() {
        upcomingSource = new UpcomingCarsDataSource();
        return new LivePagedListBuilder<>(upcomingSource, new PagedList.Config.Builder()
                .setEnablePlaceholders(true)
                .setPageSize(20).build());
    }

    public LiveData<Resource<List<ModelExtended>>> getUpcomingCars() {
        return new NetworkBoundResource<List<ModelExtended>, UpcomingCarSearchDto>() {
            private List<ModelExtended> toUpcomingCars(UpcomingCarSearchDto upcomingCarSearchDto) {
                return upcomingCarSearchDto.getResponse().getDocs();
            }

            private void saveUpcomingCars(List<ModelExtended> models) {
                EvneRiaDB.getEvneRiaDB().getUpcomingCarsDao().saveNewData(models);
            }

            @Override
            protected boolean isSuccess(UpcomingCarSearchDto data) {
                return true;
            }


            @Override
            protected List<ModelExtended> transform(UpcomingCarSearchDto data) {
                return toUpcomingCars(data);
            }

            @Override
            protected void saveResultFromNetwork(@NonNull List<ModelExtended> item) {
                saveUpcomingCars(item);
            }

            @Override
            protected boolean shouldFetchFromNetwork(@Nullable List<ModelExtended> data) {
                return data == null || data.isEmpty() || rateLimiter.shouldFetch("evneria:upcoming");
            }

            @Override
            protected LiveData<ApiResponse<UpcomingCarSearchDto>> createCall() {
                return App.apiManager.getUpcomingCars(0, 5);
            }

            @Override
            protected LiveData<List<ModelExtended>> loadFromDb() {
                return EvneRiaDB.getEvneRiaDB().getUpcomingCarsDao().getAllUpcomingCard();
            }
        }.asLiveData();
    }

    public LiveData<Resource<CarSearchDto>> getNewCars(int rows) {
        // The since date is computed when this call is made, so each call asks for cars launched
        // in the three months before that moment. The response is not cached.
        return Transformations.map(App.apiManager.getRecentlyLaunchedCars(rows, "normal", computeSinceDate(), 0), new Function<ApiResponse<CarSearchDto>, Resource<CarSearchDto>>() {

            private Resource<CarSearchDto> toCarSearchResource(ApiResponse<CarSearchDto> apiResponse) {
                if (!apiResponse.isSuccess()) {
                    return Resource.error(apiResponse.getErrorMessage(), null);
                }
                return Resource.success(apiResponse.getResponse());
            }

            @Override
            public Resource<CarSearchDto> apply(ApiResponse<CarSearchDto> input) {
                return toCarSearchResource(input);
            }
        });
    }

    /**
     * The one paged source shared by getPopularList, getNewlyLaunched and getList. Each of them
     * cancels the previous source before replacing it, and getCarListLoadStatus reads whichever is
     * current.
     */
    CarSearchDataSource currentSource;

    public LivePagedListBuilder<Integer, Model> getPopularList() {
        if (currentSource != null) {
            currentSource.cancelAll();
        }
        currentSource = new CarSearchDataSource(this, 0, "", new HashMap<String, List<String>>()) {
            int totalCount;

            @Override
            public void loadInitial(@NonNull LoadInitialParams params, @NonNull final LoadInitialCallback<Model> callback) {
                // The first page comes from the popular-cars table rather than the network and is
                // placed at position 0. The total saved by getPopularCars sizes the placeholder
                // list, and the default 0 applies when no total has been saved.
                List<Model> models = EvneRiaDB.getEvneRiaDB().getPopularCarsDao().getPopularCars();
                totalCount = App.spManager.getotalPopularModels(0);
                callback.onResult(models, 0, totalCount);
            }

            @Override
            public void loadRange(@NonNull LoadRangeParams params, @NonNull final LoadRangeCallback<Model> callback) {
                try {
                    // Later ranges are fetched synchronously through the source's API with its
                    // search parameters. The call sits in the active-call list while it executes,
                    // and the finally block removes it whether execute returns or throws.
                    Call<CarSearchDto> modelsCall = CarSearchDataSource.getApi(CarsRepo.this.currentSource).searchCars(params.startPosition, params.loadSize, CarSearchDataSource.getSearchParams(CarsRepo.this.currentSource));
                    CarSearchDataSource.getActiveCalls(CarsRepo.this.currentSource).add(modelsCall);
                    Response<CarSearchDto> response;
                    try {
                        response = modelsCall.execute();
                    } finally {
                        CarSearchDataSource.getActiveCalls(CarsRepo.this.currentSource).remove(modelsCall);
                    }
                    CarSearchDto body = response.body();
                    if (body != null) {
                        List<Model> models = body.getResponse().getDocs();
                        // Drop items past the known total, then pad a short last page with placeholders.
                        if (params.startPosition + models.size() > totalCount) {
                            ListIterator iterator = models.listIterator(models.size());
                            while (iterator.hasPrevious() && params.startPosition + models.size() > totalCount) {
                                iterator.previous();
                                iterator.remove();
                            }
                        }
                        // Padding applies only to the final page, where a full 20-item page would
                        // pass the total. For example, with totalCount 55 and 10 models returned
                        // at 40, five nulls bring the range up to 55.
                        if (params.startPosition + 20 > totalCount && params.startPosition + models.size() < totalCount) {
                            while (params.startPosition + models.size() < totalCount) {
                                models.add(null);
                            }
                        }
                        callback.onResult(models);
                    }
                } catch (IOException e) {
                }
            }
        };

        // Placeholders are enabled so the padded nulls and the initial total occupy list
        // positions, and the page size matches the 20 assumed in loadRange.
        return new LivePagedListBuilder<>(currentSource, new PagedList.Config.Builder()
                .setEnablePlaceholders(true)
                .setPageSize(20).build());

    }

    public LivePagedListBuilder<Integer, Model> getNewlyLaunched() {
        if (currentSource != null) {
            currentSource.cancelAll();
        }
        currentSource = new CarSearchDataSource(this, 1,"",new HashMap<String, List<String>>());
        return new LivePagedListBuilder<>(currentSource, new PagedList.Config.Builder()
                .setEnablePlaceholders(true)
                .setPageSize(20).build());
    }

    public LiveData<Resource<List<Model>>> getRecentlyUsed() {
        // Emits loading first, then, whenever the DAO's list changes, a success holding the model
        // of each recent entry. The model list is rebuilt from scratch on each change.
        final MediatorLiveData<Resource<List<Model>>> data = new MediatorLiveData<>();
        data.setValue(Resource.<List<Model>>loading());
        data.addSource(EvneRiaDB.getEvneRiaDB().getRecentModelsDao().getLRUModels(),
                new Observer<List<RecentModel>>() {
                    @Override
                    public void onChanged(@Nullable List<RecentModel> recentModels) {
                        setRecentModels(recentModels);
                    }

                    private void setRecentModels(@android.support.annotation.Nullable List<RecentModel> recentModels) {
                        List<Model> models = new ArrayList<>();
                        for (RecentModel model : recentModels) {
                            models.add(model.getModel());
                        }
                        data.setValue(Resource.success(models));
                    }
                });
        return data;
    }

    public LiveData<Resource<List<ClassifiedItem>>> getRecentlyUsedUC() {
        final MediatorLiveData<Resource<List<ClassifiedItem>>> data = new MediatorLiveData<>();
        // Unlike getRecentlyUsed, there is no initial loading value. Each DAO emission, including
        // null, is wrapped directly as a success.
        data.addSource(EvneRiaDB.getEvneRiaDB().getClassifiedDao().loadAll(),
                new Observer<List<ClassifiedItem>>() {
                    @Override
                    public void onChanged(@Nullable List<ClassifiedItem> classifiedItems) {
                        setClassifiedItems(classifiedItems);
                    }

                    private void setClassifiedItems(@Nullable List<ClassifiedItem> recentModels) {
                        data.setValue(Resource.success(recentModels));
                    }
                });
        return data;
    }

    public LivePagedListBuilder<Integer, Model> getList(String filterString, HashMap<String, List<String>> filterMap) {
        if (currentSource != null) {
            currentSource.cancelAll();
        }
        // After the previous source's calls are cancelled, a new source is built from the caller's
        // filter string and filter map.
        currentSource = new CarSearchDataSource(this, 2, filterString, filterMap);
        return new LivePagedListBuilder<>(currentSource, new PagedList.Config.Builder()
                .setEnablePlaceholders(true)
                .setPageSize(20).build());
    }

    public LiveData<Resource<Boolean>> getCarListLoadStatus() {
        // This throws if no paged list has been requested yet, since currentSource starts out
        // null.
        return currentSource.getLoadState();
    }

    public LiveData<Resource<Boolean>> getUpcomingCarsLoadStatus() {
        return upcomingSource.getLoadStatus();
    }
}
