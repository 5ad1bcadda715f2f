package com.teldevo.kuaitao.bean;

import com.teldevo.kuaitao.bean.resp.BaseResp;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的账单
 * ctime 以 yyyy-MM-dd 开头，monthly_totalPrice 的 time 为 yyyy-MM；access 为 "1" 是支出，其他是收入。
 */
public class MyBillBean extends BaseResp {

    private int totalPages;
    private int totalRows;
    private int total_amount_month;
    private List<MyBillContentBean> data;
    private List<MonthlyTotalPrice> monthly_totalPrice;

    public int getTotalPages() {
        return totalPages;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public int getTotal_amount_month() {
        return total_amount_month;
    }

    public List<MyBillContentBean> getData() {
        return data;
    }

    public List<MonthlyTotalPrice> getMonthly_totalPrice() {
        return monthly_totalPrice;
    }

    /**
     * 把账单按月份（dateType 为 "1" 当天时按日）分组，组内再按日分组，并算出每组的收支合计。
     * 每行的 bean 是该组的第一条账单。
     */
    @SuppressWarnings("unchecked")
    public static <T> List<T> startParsingMonth(MyBillBean bean, String dateType) {
        // T is unchecked. The list always holds ShowToAdapterData, so callers must request that
        // type or a supertype, or they get a ClassCastException when using the items.
        List<ShowToAdapterData> result = new ArrayList<>();
        // A null bean or null data gives an empty list, never null.
        if (bean == null || bean.getData() == null) {
            return (List<T>) result;
        }
        // The key is a prefix of ctime: 7 characters (yyyy-MM) for months, or 10 (yyyy-MM-dd) for
        // single days.
        int keyLength = "1".equals(dateType) ? 10 : 7;
        // LinkedHashMap keeps first-seen order, so rows follow the order in data, not sorted
        // dates. Same-key bills that are not adjacent still merge into one row.
        Map<String, List<MyBillContentBean>> rows = group(bean.getData(), keyLength);
        for (Map.Entry<String, List<MyBillContentBean>> row : rows.entrySet()) {
            ShowToAdapterData showData = new ShowToAdapterData();
            // The row's bean is the first bill of its group in input order. A group is never
            // empty, so get(0) cannot fail.
            showData.bean = row.getValue().get(0);
            showData.date = row.getKey();
            BigDecimal rowTotal = total(row.getValue());
            // The sign of the net total sets access. For example, expenses of 30.5 and income of
            // 10 give -20.5, so access is "1" and totalMoney is "20.50"; zero or a positive total
            // gives "0".
            showData.access = rowTotal.signum() < 0 ? "1" : "0";
            // Rounds HALF_UP to two places: 12.345 becomes "12.35" and zero becomes "0.00".
            showData.totalMoney = rowTotal.abs().setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            showData.parsingDataList = new ArrayList<>();
            // When dateType is "1" the row key already is the day, so each row gets exactly one
            // day group.
            for (Map.Entry<String, List<MyBillContentBean>> day : group(row.getValue(), 10).entrySet()) {
                ParsingCompleteData dayData = new ParsingCompleteData();
                dayData.date = day.getKey();
                BigDecimal dayTotal = total(day.getValue());
                dayData.access = dayTotal.signum() < 0 ? "1" : "0";
                dayData.totalMoney = dayTotal.abs().setScale(2, BigDecimal.ROUND_HALF_UP).toString();
                dayData.detailList = day.getValue();
                showData.parsingDataList.add(dayData);
            }
            result.add(showData);
        }
        return (List<T>) result;
    }

    private static Map<String, List<MyBillContentBean>> group(List<MyBillContentBean> list, int keyLength) {
        Map<String, List<MyBillContentBean>> groups = new LinkedHashMap<>();
        for (MyBillContentBean item : list) {
            // A null ctime groups under the empty key. A ctime no longer than keyLength is used
            // whole.
            String ctime = item.getCtime() == null ? "" : item.getCtime();
            String key = ctime.length() > keyLength ? ctime.substring(0, keyLength) : ctime;
            List<MyBillContentBean> items = groups.get(key);
            if (items == null) {
                items = new ArrayList<>();
                groups.put(key, items);
            }
            items.add(item);
        }
        return groups;
    }

    private static BigDecimal total(List<MyBillContentBean> list) {
        BigDecimal sum = BigDecimal.ZERO;
        for (MyBillContentBean item : list) {
            // valueOf goes through the double's shortest decimal text, so 0.1 stays 0.1 instead of
            // its long binary expansion.
            BigDecimal money = BigDecimal.valueOf(item.getMoney());
            // access "1" subtracts; any other value, including null, adds.
            sum = "1".equals(item.getAccess()) ? sum.subtract(money) : sum.add(money);
        }
        return sum;
    }

    public static class MyBillContentBean {
        private String id;
        private String serial_number;
        private String avatar;
        private String action;
        private String ctime;
        private String add_time;
        private String access;
        private double money;
        private double pay_money;
        private String receipts;
        private String remark;
        private String bonus_type;
        private String to_uid;
        private String charge_type;
        private String charge_name;
        private String pay_way;

        public String getId() {
            return id;
        }

        public String getSerial_number() {
            return serial_number;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAction() {
            return action;
        }

        public String getCtime() {
            return ctime;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getAccess() {
            return access;
        }

        public double getMoney() {
            return money;
        }

        public double getPay_money() {
            return pay_money;
        }

        public String getReceipts() {
            return receipts;
        }

        public String getRemark() {
            return remark;
        }

        public String getBonus_type() {
            return bonus_type;
        }

        public String getTo_uid() {
            return to_uid;
        }

        public String getCharge_type() {
            return charge_type;
        }

        public String getCharge_name() {
            return charge_name;
        }

        public String getPay_way() {
            return pay_way;
        }
    }

    /**
     * This is parsed but not used by startParsingMonth, which computes its own totals from data.
     */
    public static class MonthlyTotalPrice {
        private String time;
        private String price;
        private String pay_money;

        public String getTime() {
            return time;
        }

        public String getPrice() {
            return price;
        }

        public String getPay_money() {
            return pay_money;
        }
    }

    /**
     * 列表的一行：一个月（或一天）的合计和按日分组的明细。
     */
    public static class ShowToAdapterData {
        /**
         * These fields are set only inside startParsingMonth; there are no setters.
         */
        private MyBillContentBean bean;
        private String date;
        private String totalMoney;
        private String access;
        private List<ParsingCompleteData> parsingDataList;

        public MyBillContentBean getBean() {
            return bean;
        }

        public String getDate() {
            return date;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getAccess() {
            return access;
        }

        public List<ParsingCompleteData> getParsingDataList() {
            return parsingDataList;
        }
    }

    /**
     * 一天的合计和当天的账单。
     */
    public static class ParsingCompleteData {
        private String date;
        private String totalMoney;
        private String access;
        private List<MyBillContentBean> detailList;

        public String getDate() {
            return date;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getAccess() {
            return access;
        }

        public List<MyBillContentBean> getDetailList() {
            return detailList;
        }
    }
}
