/*
 * A checkbox row whose label is the question name of the answer at the position, cut at hyphens.
 */
package com.pridania.app.dcontrol.adapter.viewholder;

import android.support.annotation.NonNull;
import android.view.ViewGroup;

import com.pridania.app.dcontrol.adapter.CheckboxAdapter;
import com.pridania.app.dcontrol.adapter.CheckboxAnswerAdapter;

public class CheckboxAnswerViewHolder extends CheckboxViewHolder {

  public CheckboxAnswerViewHolder(@NonNull ViewGroup parent) {
    super(parent);
  }

  @Override
  protected String getItem(CheckboxAdapter adapter, int position) {
    String addr = ((CheckboxAnswerAdapter) adapter).getItem(position).getQuestionName();

    // Returns the second hyphen-separated part if there is one, otherwise the whole name. For
    // example, "A-B-C" gives "B" and "ABC" stays "ABC". A null question name throws here.
    final String[] strings = addr.split("-");

    return strings.length > 1 ? strings[1] : strings[0];
  }
}
