package androidx.databinding;

import android.view.View;

import pgc.edu.pgcteacher.BR;
import pgc.edu.pgcteacher.R;
import pgc.edu.pgcteacher.databinding.CardForTodoBindingImpl;

/**
 * DataBindingUtil instantiates exactly this class name; the data-binding compiler would generate it.
 * Maps the one binding layout, card_for_todo (by id and by its root tag), to its hand-written binding.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.card_for_todo && "layout/card_for_todo_0".equals(view.getTag())) {
            return new CardForTodoBindingImpl(component, view);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/card_for_todo_0".equals(tag) ? R.layout.card_for_todo : 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return id == BR._all ? "_all" : id == BR.todo ? "todo" : id == BR.view ? "view" : null;
    }
}
