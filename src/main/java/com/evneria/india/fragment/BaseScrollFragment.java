package com.evneria.india.fragment;

import android.os.Bundle;

import com.evneria.india.util.Utils;

/**
 * Tracks how far the header has been scrolled out. scrolledOutViewOffset is clamped to
 * 0..scrolledOutViewHeight.
 */
public abstract class BaseScrollFragment extends BaseFragment {

    public int scrolledOutViewHeight;
    /**
     * A negative value is reset to 0 only on the following call; adding dy can make it negative
     * first.
     */
    protected int totalScrolledDistance;
    /**
     * It is clamped at the start of each scrollProcessing call, so after adding dy it can
     * overshoot until the next call. For example, height 56, offset 50 and dy 20 give 70, which
     * becomes 56 on the next call.
     */
    protected int scrolledOutViewOffset;
    protected boolean controlsVisible = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Задаем высоту тулбара для возможности его свернуть
        scrolledOutViewHeight = Utils.getToolbarHeight(activity);
    }

    public abstract void setVisible();

    public abstract void setInvisible();

    /**
     * Receives the offset negated, e.g. 30 scrolled out arrives as -30.
     */
    public abstract void animationOnScroll(int scrolledOutViewOffset);

    //Обработка скроллов
    protected void scrollProcessing(int dy) {
        //Проверяем, что перемещаемся в рамках допустимых границ
        clampScrolledOutViewOffset();
        //Анимация перемещения тулбара вверхлэйаута
        animationOnScroll(-scrolledOutViewOffset);
        //Если панель не скрыта, свиг больше нуля (есть смещение и фильтры не скрыты) или свиг меньше 0 (есть смещение на которое можно вернуть)
        if ((scrolledOutViewOffset < scrolledOutViewHeight && dy > 0) || (scrolledOutViewOffset > 0 && dy < 0))
            //Обновляем длину смещения тулбара
            scrolledOutViewOffset += dy;
        //Если вышли за пределы экрана, отсчитываем смещение как 0
        if (totalScrolledDistance < 0) totalScrolledDistance = 0;
        else totalScrolledDistance += dy;
    }

    //Обработка окончания прокрутки
    public void stateIDLEProcessing() {
        //Перемещает тулбар в зависимости от текущей длины скролла
        //Если длина меньше коэффициэнта трансформации тулбара
        if (totalScrolledDistance < scrolledOutViewHeight) {
            //Респаунимся вверхлэйаут
            setVisible();
        } else {
            //Если трансформированно значение меньше заданного, то для видимого тулбара не отпускаем его обратно
            if (controlsVisible) {
                // With controls visible, the header comes back unless the offset is above 70.
                if (!(scrolledOutViewOffset > 70.0F)) {
                    setVisible();
                    return;
                }

            } else {
                //Если разница между скрытым тулбаром и примерной величиной не последнего чекбокса фильтров меньше эпсилона, не трансформируем тулбар
                if ((scrolledOutViewHeight - scrolledOutViewOffset) > 10.0F) {
                    // With controls hidden, the header stays hidden only within 10 of fully
                    // scrolled out. For example, height 56 and offset 50 differ by 6, so it stays
                    // hidden.
                    setVisible();
                    return;
                }
            }
            setInvisible();
        }
    }

    //Проверяет, чтобы запрос значения находился в рамках диапозонов
    private void clampScrolledOutViewOffset() {
        if (scrolledOutViewOffset > scrolledOutViewHeight) {
            scrolledOutViewOffset = scrolledOutViewHeight;
        } else if (scrolledOutViewOffset < 0) {
            scrolledOutViewOffset = 0;
        }
    }
}
