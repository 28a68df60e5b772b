/*
 * Binds each News entry's text and timestamp into a layout_news row, one row per entry in list
 * order. Nothing is formatted or filtered: the strings from the response are shown exactly as they
 * arrive.
 */
package com.prinenor.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.databinding.LayoutNewsBinding;
import com.prinenor.responsemodels.NewsAndEventsResponse;

import java.util.List;

/**
 * Lists news and events in the order given, each with its text and time (the row of the live news list).
 */
public class NewsAndEventsAdapter extends RecyclerView.Adapter<NewsAndEventsAdapter.MyViewHolder> {

    private Context context;
    private List<NewsAndEventsResponse.News> dataList;

    public NewsAndEventsAdapter(Context context, List<NewsAndEventsResponse.News> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutNewsBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        NewsAndEventsResponse.News news = dataList.get(position);
        // The timestamp is shown as the response gives it, with no date parsing.
        holder.binding.txtNews.setText(news.getNews());
        holder.binding.txtNewsDate.setText(news.getTimestamp());
    }

    @Override
    public int getItemCount() {
        // The list must not be null, because its size is read here.
        return dataList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        final LayoutNewsBinding binding;

        MyViewHolder(LayoutNewsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
