/*
 * Generic response envelope holding a success flag, a message, a code, a payload of type T, paging
 * counters and two extension strings, each reached through a plain getter and setter. Nothing here
 * checks that the paging values agree with one another.
 */
package cn.ixvavia.entity;

/**
 * 共享数据体
 */
public class Result<T> {
    /**
     * Starts false, so a Result whose flag is never set reads as unsuccessful; the int fields
     * start at 0, and Message, Data and the extension strings start null.
     */
    private boolean State=false;
    private String Message;
    private int RespCode;
    /**
     * Typed by the caller's T; getData returns the stored reference itself, null until setData
     * runs.
     */
    private   T Data;
    private int TotalCount;
    private int TotalPages;
    private int PageIndex;
    private int PageSize;
    private boolean HasPreviousPage;
    private boolean HasNextPage;
    private String ExtensionParameters;
    private String ExtensionData;

    /**
     * Field names begin with a capital letter while the accessors follow JavaBean naming, so the
     * property seen through accessors is state, not State.
     */
    public boolean isState() {
        return State;
    }

    public void setState(boolean state) {
        State = state;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public int getRespCode() {
        return RespCode;
    }

    public void setRespCode(int respCode) {
        RespCode = respCode;
    }

    public T getData() {
        return Data;
    }

    public void setData(T data) {
        Data = data;
    }

    public int getTotalCount() {
        return TotalCount;
    }

    public void setTotalCount(int totalCount) {
        TotalCount = totalCount;
    }

    public int getTotalPages() {
        return TotalPages;
    }

    public void setTotalPages(int totalPages) {
        TotalPages = totalPages;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public boolean isHasPreviousPage() {
        return HasPreviousPage;
    }

    public void setHasPreviousPage(boolean hasPreviousPage) {
        HasPreviousPage = hasPreviousPage;
    }

    public boolean isHasNextPage() {
        return HasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        HasNextPage = hasNextPage;
    }

    public String getExtensionParameters() {
        return ExtensionParameters;
    }

    public void setExtensionParameters(String extensionParameters) {
        ExtensionParameters = extensionParameters;
    }

    public String getExtensionData() {
        return ExtensionData;
    }

    public void setExtensionData(String extensionData) {
        ExtensionData = extensionData;
    }
}
