/*
 * Shows a passbook of ITGK transactions, 20 rows per page, filtered by date range, by year and
 * month, by the last six months or by financial year. onCreate makes every input pick-only, asks
 * LiveDataBus for the dropdown lists and wires the scroll, date and filter listeners, and
 * onSuccess fills the dropdowns and sends passbook replies to handleTransactionResponse. The
 * filter button resets paging, and prepareRequest checks the chosen filter and fills the encrypted
 * requestParams. Scrolling to the last row asks for the next pageCode. The listeners write
 * reportType and the selected strings, which both request paths read, while pageCode, isLoading
 * and hasMorePages keep page requests in order.
 */
package com.prinenor.activities.channel_partner.itgk;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prinenor.R;
import com.prinenor.activities.HomeActivity;
import com.prinenor.adapters.itgk.TransactionAdapter;
import com.prinenor.beans.LiveDataBean;
import com.prinenor.beans.ResponseBean;
import com.prinenor.beans.itgk.ITGKTransactionBean;
import com.prinenor.beans.itgk.ITGKYearFYBean;
import com.prinenor.databinding.ActivityItgkTransactionBinding;
import com.prinenor.retrofit.ApiType;
import com.prinenor.retrofit.JWTUtils;
import com.prinenor.retrofit.JavaCipher;
import com.prinenor.retrofit.LiveDataBus;
import com.prinenor.retrofit.LiveDataEvents;
import com.prinenor.utils.AppUtils;
import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ITGKTransactionActivity extends AppCompatActivity implements LiveDataEvents {
    public ActivityItgkTransactionBinding binding;
    public LiveDataBus liveDataBus;
    public static final int defaultReportType = 0;
    /**
     * Filter chosen in the filter dropdown: 0 is Date, 1 is Month, 2 is Last 6 Month, 3 is FY. It
     * starts at 0, so until a filter is picked the button needs both dates.
     */
    public int reportType;
    /**
     * Plain selected values, kept unencrypted until a request is built. Each stays empty until its
     * dropdown or date picker sets it, and prepareRequest treats empty as not chosen.
     */
    public String year = "", month = "", startDate = "", endDate = "", financialYear = "";
    /**
     * Reused for every filter request and never cleared, so keys put by an earlier filter stay in
     * it when a later one skips them.
     */
    public final JSONObject requestParams = new JSONObject();
    /**
     * Zero-based page index: the filter button sends page 0, and each scroll to the end first adds
     * one to it.
     */
    public int pageCode = 0;
    /**
     * Page size sent as totalrow. A reply with fewer rows than this ends paging.
     */
    private static final int rowCount = 20;
    public boolean canLoadMore = true;
    public boolean hasMorePages = true;
    /**
     * Set before a page request goes out and cleared when its reply is handled, so further scroll
     * events at the bottom send no duplicate request.
     */
    public boolean isLoading = false;
    /**
     * The adapter gets this same list instance, so rows that pagination adds through the adapter
     * land here too.
     */
    public final ArrayList<ITGKTransactionBean.Data.TransactionDetail> transactionList = new ArrayList<>();
    public TransactionAdapter adapter;
    public int totalPages;
    public int totalItemCount;

    @Override
    public final void attachBaseContext(Context newBase) {
        // Wraps the context so views this activity inflates pass through ViewPump.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_itgktransaction);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        this.setTitle("ITGK Transaction Details");

        // Every picker field below gets TYPE_NULL and is not focusable in touch mode, so no
        // keyboard opens and values come only from a dropdown choice or the date dialog.
        binding.tilFinancialYear.setClickable(true);
        binding.tilFinancialYear.setFocusable(false);

        binding.actvFinancialYear.setInputType(InputType.TYPE_NULL);
        binding.actvFinancialYear.setFocusableInTouchMode(false);

        binding.tilMonth.setClickable(true);
        binding.tilMonth.setFocusable(false);
        binding.actvMonth.setInputType(InputType.TYPE_NULL);
        binding.actvMonth.setFocusableInTouchMode(false);

        binding.tilYear.setClickable(true);
        binding.tilYear.setFocusable(false);
        binding.actvYear.setInputType(InputType.TYPE_NULL);
        binding.actvYear.setFocusableInTouchMode(false);

        binding.tilFilterType.setClickable(true);
        binding.tilFilterType.setFocusable(false);
        binding.actvFilterType.setInputType(InputType.TYPE_NULL);
        binding.actvFilterType.setFocusableInTouchMode(false);

        binding.etFromDate.setFocusableInTouchMode(false);
        binding.etFromDate.setInputType(InputType.TYPE_NULL);

        binding.etToDate.setFocusableInTouchMode(false);
        binding.etToDate.setInputType(InputType.TYPE_NULL);


        liveDataBus = new LiveDataBus(this, this);
        // Asks for the list data before any filter can be used. The dropdowns get adapters only in
        // the GET_DATE_DATE_FY branch of onSuccess.
        liveDataBus.getDateDataFY(true);

        binding.rvTransactions.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                assert layoutManager != null;
                int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();
                // Stored in the field on each scroll. With 20 rows loaded, the last row sits at
                // position 19, and reaching it starts the next request.
                totalItemCount = layoutManager.getItemCount();

                // Check if the last item is reached
                if (!isLoading && lastVisibleItemPosition == totalItemCount - 1) {
                    // Load more data, while the last page was a full one
                    if (canLoadMore && hasMorePages) {
                        isLoading = true;
                        // Incremented before the request is built, so after page 0 the first
                        // scroll sends pagecode 1.
                        pageCode++;
                        // Built fresh from the fields as they are at scroll time, not from
                        // requestParams, so each filter value is sent, encrypted, whatever
                        // reportType is.
                        JSONObject paginationParams = new JSONObject();
                        try {
                            paginationParams.put("report_type", JavaCipher.encrypt(String.valueOf(reportType)));
                            paginationParams.put("start_date", JavaCipher.encrypt(String.valueOf(startDate)));
                            paginationParams.put("end_date", JavaCipher.encrypt(String.valueOf(endDate)));
                            paginationParams.put("month", JavaCipher.encrypt(String.valueOf(month)));
                            paginationParams.put("year", JavaCipher.encrypt(String.valueOf(year)));
                            paginationParams.put("financial_year", JavaCipher.encrypt(String.valueOf(financialYear)));
                            paginationParams.put("pagecode", JavaCipher.encrypt(String.valueOf(pageCode)));
                            paginationParams.put("totalrow", JavaCipher.encrypt(String.valueOf(rowCount)));
                            // Load more data here using 'pagecode'
                            liveDataBus.getITGKPassbook(paginationParams, String.valueOf(pageCode), false);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        });

        binding.etFromDate.setOnClickListener(view -> {
            // The tag "from" fills startDate, and any other tag fills endDate.
            showDatePicker("from");
        });
        binding.etToDate.setOnClickListener(view -> {
            showDatePicker("to");
        });

        binding.btnFilter.setOnClickListener(v -> {
            try {
                // Only sends the request when the chosen filter's fields are filled;
                // prepareRequest shows a toast otherwise. A new filter starts at the first page.
                pageCode = 0;
                hasMorePages = true;
                isLoading = false;
                if (prepareRequest()) {
                    liveDataBus.getITGKPassbook(requestParams, "0", true);
                    binding.rvTransactions.setVisibility(View.VISIBLE);
                    binding.tvNoData.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                // A JSON error while building the request is rethrown unchecked, so it is not
                // silently dropped.
                throw new RuntimeException(e);
            }
        });

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen and goes back to whatever started it.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Shows either the list or the no-data text, never both.
     */
    public final void setListVisibility(boolean hasData) {
        if (hasData) {
            binding.rvTransactions.setVisibility(View.VISIBLE);
            binding.tvNoData.setVisibility(View.GONE);
        } else {
            binding.rvTransactions.setVisibility(View.GONE);
            binding.tvNoData.setVisibility(View.VISIBLE);
        }
    }

    public final boolean prepareRequest() throws JSONException {
        // These three keys are put before validation, so they are in requestParams even when the
        // method returns false.
        requestParams.put("report_type", JavaCipher.encrypt(String.valueOf(reportType)));
        requestParams.put("totalrow", JavaCipher.encrypt(String.valueOf(rowCount)));
        requestParams.put("pagecode", JavaCipher.encrypt(String.valueOf(pageCode)));

        // Filters with missing fields show a toast and return false, so the caller sends nothing.
        if (reportType == 0 && (startDate.isEmpty() || endDate.isEmpty())) {
            Toast.makeText(this, "Select Valid Date", Toast.LENGTH_SHORT).show();
            return false;
        } else if (reportType == 1 && (year.isEmpty() || month.isEmpty())) {
            Toast.makeText(this, "Select Valid Year Month", Toast.LENGTH_SHORT).show();
            return false;
        } else if (reportType == 2) {
            return true;
        } else if (reportType == 3 && financialYear.isEmpty()) {
            Toast.makeText(this, "Select Valid financial year", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            requestParams.put("start_date", JavaCipher.encrypt(String.valueOf(startDate)));
            requestParams.put("end_date", JavaCipher.encrypt(String.valueOf(endDate)));
            requestParams.put("month", JavaCipher.encrypt(String.valueOf(month)));
            requestParams.put("year", JavaCipher.encrypt(String.valueOf(year)));
            requestParams.put("financial_year", JavaCipher.encrypt(String.valueOf(financialYear)));
            return true;
        }
    }


    @Override
    public final void onSuccess(LiveDataBean data, ApiType apiName) {

        if (apiName == ApiType.GET_DATE_DATE_FY) {
            ResponseBean responseBean = (ResponseBean) data;
            // Parsed before the validity check, but the parsed lists are used only inside the
            // check.
            ITGKYearFYBean itgkYearFYBean = JWTUtils.parseResponse(responseBean.getData(), ITGKYearFYBean.class);

            if (JWTUtils.isValidRequest(responseBean.getData())) {
                // The labels map to reportType 0 to 3 in the listener below. A label changed here
                // must also change in its case, or picking it does nothing.
                ArrayList<String> filters = new ArrayList<>();
                filters.add("Date");
                filters.add("Month");
                filters.add("Last 6 Month");
                filters.add("FY (PFF Account)");

                ArrayAdapter filterAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, filters);
                binding.actvFilterType.setAdapter(filterAdapter);
                binding.actvFilterType.setOnItemClickListener((adapterView, view, i, l) -> {
                    String selectedFilter = (String) adapterView.getItemAtPosition(i);
                    switch (selectedFilter) {
                        case "Date":
                            reportType = 0;
                            updateFilterVisibility(this, "date");
                            break;
                        case "Month":
                            reportType = 1;
                            updateFilterVisibility(this, "month");
                            break;
                        case "Last 6 Month":
                            reportType = 2;
                            updateFilterVisibility(this, "last_6_month");
                            break;
                        case "FY (PFF Account)":
                            reportType = 3;
                            updateFilterVisibility(this, "fy");
                            break;
                    }
                });

                ArrayAdapter yearAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, itgkYearFYBean.getData().getYearCombo());
                binding.actvYear.setAdapter(yearAdapter);
                binding.actvYear.setOnItemClickListener((adapterView, view, i, l) -> {
                    // Each dropdown listener only stores the text picked, and the value is sent on
                    // the next filter press or page request.
                    year = (String) adapterView.getItemAtPosition(i);
                });

                ArrayAdapter monthComboAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, itgkYearFYBean.getData().getMonthCombo());
                binding.actvMonth.setAdapter(monthComboAdapter);
                binding.actvMonth.setOnItemClickListener((adapterView, view, i, l) -> {
                    month = (String) adapterView.getItemAtPosition(i);
                });

                ArrayAdapter fyAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, itgkYearFYBean.getData().getFinancialYearCombo());
                binding.actvFinancialYear.setAdapter(fyAdapter);
                binding.actvFinancialYear.setOnItemClickListener((adapterView, view, i, l) -> {
                    String selectedFY = (String) adapterView.getItemAtPosition(i);
                    String[] fy = selectedFY.split("-");
                    // A pick without exactly one hyphen leaves financialYear as it was.
                    if (fy.length == 2) {
                        financialYear = fy[0] + fy[1]; // "20242025"
                    }
                });
            }
        }

        // Replies to the first page and to later pages are parsed the same way and told apart only
        // by apiName, and a reply that fails the validity check changes nothing on screen.
        if (apiName == ApiType.GET_ITGK_PASSBOOK) {
            ResponseBean responseBean = (ResponseBean) data;

            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKTransactionBean itgkTransactionBean = JWTUtils.parseResponse(responseBean.getData(), ITGKTransactionBean.class);
                handleTransactionResponse(itgkTransactionBean, apiName);
            }
        }

        if (apiName == ApiType.GET_ITGK_PASSBOOK_PAGINATION) {
            ResponseBean responseBean = (ResponseBean) data;

            if (JWTUtils.isValidRequest(responseBean.getData())) {
                ITGKTransactionBean itgkTransactionBean = JWTUtils.parseResponse(responseBean.getData(), ITGKTransactionBean.class);
                handleTransactionResponse(itgkTransactionBean, apiName);
            }
        }
    }

    public final void handleTransactionResponse(ITGKTransactionBean itgkTransactionBean, ApiType apiName) {
        if (apiName == ApiType.GET_ITGK_PASSBOOK) {
            // A first page with null data or no rows falls to the else branch and shows the
            // no-data text.
            if (itgkTransactionBean.getData()!=null && itgkTransactionBean.getData().getTransactionDetails().size() > 0) {
                // Cleared and refilled so a new search replaces, not extends, the rows of the last
                // one.
                transactionList.clear();
                transactionList.addAll(itgkTransactionBean.getData().getTransactionDetails());

                // Check if it's the last page based on total rows
                if (transactionList.size() == 0 || transactionList.size() < rowCount ) {
                    canLoadMore = true;
                    isLoading = false;
                    hasMorePages = false;
                }

                setListVisibility(true);

                // Build a new adapter and header for each search, so both match this search
                adapter = null;
                if (adapter == null) {
                    // Header fields are set inside a try, so an exception such as missing bank
                    // details stops the header part way while the list is still shown.
                    try {
                        binding.tvStartDate.setText(itgkTransactionBean.getData().getStartDate());
                        binding.tvEndDate.setText(itgkTransactionBean.getData().getEndDate());
                        binding.tvBankAccountName.setText(itgkTransactionBean.getData().getBankDetails().getBankAccountName());
                        binding.tvDate.setText(itgkTransactionBean.getData().getBankDetails().getDate());
                        binding.tvBankBranchName.setText(itgkTransactionBean.getData().getBankDetails().getBankBranchName());
                        binding.tvBankIfscCode.setText(itgkTransactionBean.getData().getBankDetails().getBankIfscCode());
                        binding.tvBankAccountNumber.setText(itgkTransactionBean.getData().getBankDetails().getBankAccountNumber());
                        binding.tvBankMicrCode.setText(itgkTransactionBean.getData().getBankDetails().getBankMicrCode());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    ITGKTransactionBean.Data.BankDetails bankDetails = itgkTransactionBean.getData().getBankDetails();
                    String fromDate = itgkTransactionBean.getData().getStartDate();
                    String toDate = itgkTransactionBean.getData().getEndDate();
                    TransactionAdapter transactionAdapter = new TransactionAdapter();
                    // The adapter holds the activity's list reference rather than a copy, so later
                    // appends through the adapter also change transactionList.
                    transactionAdapter.transactionList = transactionList;
                    transactionAdapter.bankDetails = bankDetails;
                    transactionAdapter.startDate = fromDate;
                    transactionAdapter.endDate = toDate;
                    adapter = transactionAdapter;
                }
                binding.rvTransactions.setAdapter(adapter);
                // A short first page is checked again there and the new adapter is told to redraw.
                handleTransactionsLoaded(itgkTransactionBean, true);

            } else {
                // No transactions found
                handleTransactionsLoaded(null, false);
            }
        }

        if (apiName == ApiType.GET_ITGK_PASSBOOK_PAGINATION) {
            // Clears the in-flight guard before any check, so a null page still allows a new
            // search.
            canLoadMore = true;
            isLoading = false;

            // Null data here is read as no further rows. It happens, for example, when the
            // previous page held exactly 20 rows and nothing follows.
            if (itgkTransactionBean.getData() == null) {
                hasMorePages = false; // No rows remain
                return;
            }

            // Both branches add the page to the adapter's list and redraw, and only a short page
            // also ends paging. The cast assumes a first page already set a TransactionAdapter.
            if (itgkTransactionBean.getData().getTransactionDetails().size() < rowCount) {
                hasMorePages = false; // Stop loading further
                TransactionAdapter transactionAdapter = (TransactionAdapter) binding.rvTransactions.getAdapter();
                List<ITGKTransactionBean.Data.TransactionDetail> transactionDetails = itgkTransactionBean.getData().getTransactionDetails();
                transactionAdapter.transactionList.addAll(transactionDetails);
                transactionAdapter.notifyDataSetChanged();
            } else {
                TransactionAdapter transactionAdapter = (TransactionAdapter) binding.rvTransactions.getAdapter();
                List<ITGKTransactionBean.Data.TransactionDetail> transactionDetails = itgkTransactionBean.getData().getTransactionDetails();
                transactionAdapter.transactionList.addAll(transactionDetails);
                transactionAdapter.notifyDataSetChanged();
            }
        }
    }

    public final void handleTransactionsLoaded(ITGKTransactionBean itgkTransactionBean, boolean hasData) {
        if (hasData) {
            // Only on a first page shorter than 20 rows is paging ended and the adapter redrawn. A
            // full page leaves hasMorePages true, so scrolling can fetch more.
            if (itgkTransactionBean != null && itgkTransactionBean.getData().getTransactionDetails().size() < rowCount) {
                hasMorePages = false; // Stop loading further
                TransactionAdapter transactionAdapter = (TransactionAdapter) binding.rvTransactions.getAdapter();
                transactionAdapter.notifyDataSetChanged();
            }
        } else {
            // No transactions to show
            hasMorePages = false;
            binding.rvTransactions.setVisibility(View.GONE);
            binding.tvNoData.setVisibility(View.VISIBLE);
        }
    }


    public final void showDatePicker(String date) {
        // The dialog opens on today's date, and today is also the latest date it accepts.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        // Create a DatePickerDialog
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, (view, selectedYear, selectedMonth, selectedDay) -> {

            // Convert selected date to "dd-MM-yyyy" format
            String formattedDate;

            if (date.equalsIgnoreCase("from")) {
                // The month is zero-based, so picking 5 March 2024 gives selectedMonth 2, and the
                // text becomes "05-03-2024".
                formattedDate = String.format("%02d-%02d-%04d", selectedDay, selectedMonth + 1, selectedYear);
                binding.etFromDate.setText(formattedDate);
                startDate = formattedDate;
            } else {
                formattedDate = String.format("%02d-%02d-%04d", selectedDay, selectedMonth + 1, selectedYear);
                binding.etToDate.setText(formattedDate);
                endDate = formattedDate;
            }
        }, year, month, day);

        // The limit uses the time this method ran, so no future date can be picked.
        datePickerDialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        datePickerDialog.show();
    }

    /**
     * Static, so it takes the activity and works on its binding. Only one of the three input rows
     * shows for a filter, and Last 6 Month hides them all, as it needs no input.
     */
    public static void updateFilterVisibility(ITGKTransactionActivity activity, String filterType) {
        // Control visibility based on filter type
        switch (filterType) {
            case "month":
                activity.binding.llDate.setVisibility(View.GONE); // Hide the layout of "Date"
                activity.binding.llMonth.setVisibility(View.VISIBLE);
                activity.binding.llFinancialYear.setVisibility(View.GONE);
                break;
            case "fy":
                activity.binding.llDate.setVisibility(View.GONE); // Hide the layout of "date"
                activity.binding.llMonth.setVisibility(View.GONE);
                activity.binding.llFinancialYear.setVisibility(View.VISIBLE);
                break;
            case "last_6_month":
                activity.binding.llDate.setVisibility(View.GONE); // Hide the layout of "date"
                activity.binding.llMonth.setVisibility(View.GONE);
                activity.binding.llFinancialYear.setVisibility(View.GONE);
                break;
            case "date":
                activity.binding.llDate.setVisibility(View.VISIBLE); // Show the layout of "date"
                activity.binding.llMonth.setVisibility(View.GONE);
                activity.binding.llFinancialYear.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public final void onFailure(String errorMsg) {
        // Only the cache file is cleared on session expiry; "com.prinenor.cpNonCleareable" is opened
        // here but left as it is.
        SharedPreferences cpCacheSpf = getSharedPreferences("com.prinenor.cpCache", Context.MODE_PRIVATE);
        SharedPreferences password_prefs = getSharedPreferences("com.prinenor.cpNonCleareable", Context.MODE_PRIVATE);

        // The message shows for every failure, including session expiry.
        AppUtils.showMessage(this, errorMsg);

        // On expiry the cached data is cleared and HomeActivity starts as the only task, which
        // closes this screen and any others on the stack.
        if (AppUtils.isSessionExpired(errorMsg)) {
            cpCacheSpf.edit().clear().apply();
            startActivity(new Intent(this, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        // Runs after every failure, so the list hides and the no-data text shows even when rows
        // were loaded before.
        setListVisibility(false);
    }
}
