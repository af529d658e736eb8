/*
 * Mutable record of one text message. Each field is reached only through its getter and setter,
 * with no checks.
 */
package cn.edu.vellelor.utils.b;

/**
 * 短信信息
 */
public class SmsMessage {
    /**
     * The date is kept as text and is never parsed here.
     */
    private String date;
    private String sender;
    private String body;
    private String address;
    /**
     * Integer kind code that this class gives no meaning; it defaults to 0.
     */
    private int type;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getSender() {
        return sender;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
