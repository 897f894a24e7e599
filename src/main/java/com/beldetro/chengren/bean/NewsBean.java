/*
 * Holds one news item as parsed from JSON, keeping every scalar as a String, including counts,
 * flags and timestamps. Callers convert values themselves, as the item adapters do when they parse
 * newstime and print plnum. The @Expose marks matter only when Gson is built to exclude fields
 * without them; in that case every field here is both read and written. Nested item data lives in
 * list_data, whose getter swaps a missing object for an empty one.
 */
package com.beldetro.chengren.bean;

import com.google.gson.annotations.Expose;

public class NewsBean {

    @Expose
    private String id;
    @Expose
    private String classid;
    @Expose
    private String ttid;
    @Expose
    private String onclick;
    /**
     * The comment count, stored as text. The small-picture row prints it unchanged before a fixed
     * suffix, so "12" shows as "12评".
     */
    @Expose
    private String plnum;
    @Expose
    private String totaldown;
    @Expose
    private String newspath;
    @Expose
    private String filename;
    @Expose
    private String userid;
    @Expose
    private String username;
    @Expose
    private String firsttitl;
    @Expose
    private String isgood;
    @Expose
    private String ispic;
    @Expose
    private String istop;
    @Expose
    private String isqf;
    @Expose
    private String ismember;
    @Expose
    private String isurl;
    @Expose
    private String truetime;
    @Expose
    private String lastdotim;
    @Expose
    private String havehtml;
    @Expose
    private String groupid;
    @Expose
    private String userfen;
    @Expose
    private String titlefont;
    @Expose
    private String titleurl;
    @Expose
    private String stb;
    @Expose
    private String fstb;
    @Expose
    private String restb;
    @Expose
    private String keyboard;
    /**
     * Shown as-is in every item row. A null title passed to setText leaves the TextView empty.
     */
    @Expose
    private String title;
    /**
     * The publish time as a string of whole seconds. The rows multiply its parsed value by 1000,
     * so it must parse as a long or binding throws.
     */
    @Expose
    private String newstime;
    /**
     * A picture path rather than a full URL. The small-picture row appends it directly to a fixed
     * host prefix.
     */
    @Expose
    private String titlepic;
    @Expose
    private String eckuid;
    @Expose
    private String ftitle;
    @Expose
    private String smalltext;
    @Expose
    private String diggtop;

    /**
     * Nested object; an item without one gets an empty one, so readers need not check for null.
     */
    public NewsDataBean getList_data() {
        // While the field is null, a new empty NewsDataBean is built on every call, so changes
        // made to the returned object are not kept. Call setList_data to attach one.
        return list_data == null ? new NewsDataBean() : list_data;
    }

    public void setList_data(NewsDataBean list_data) {
        // Stores the given reference, including null, after which the getter falls back to fresh
        // empty objects again.
        this.list_data = list_data;
    }

    /**
     * Declared after its accessors but serialized like the other fields. Gson matches it by the
     * field name list_data, because no other name is set.
     */
    @Expose
    private NewsDataBean  list_data;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClassid() {
        return classid;
    }

    public void setClassid(String classid) {
        this.classid = classid;
    }

    public String getTtid() {
        return ttid;
    }

    public void setTtid(String ttid) {
        this.ttid = ttid;
    }

    public String getOnclick() {
        return onclick;
    }

    public void setOnclick(String onclick) {
        this.onclick = onclick;
    }

    /**
     * Returns the raw text. Nothing here checks that it is numeric, so callers that format it get
     * whatever the JSON held.
     */
    public String getPlnum() {
        return plnum;
    }

    public void setPlnum(String plnum) {
        this.plnum = plnum;
    }

    public String getTotaldown() {
        return totaldown;
    }

    public void setTotaldown(String totaldown) {
        this.totaldown = totaldown;
    }

    public String getNewspath() {
        return newspath;
    }

    public void setNewspath(String newspath) {
        this.newspath = newspath;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getFirsttitl() {
        return firsttitl;
    }

    public void setFirsttitl(String firsttitl) {
        this.firsttitl = firsttitl;
    }

    public String getIsgood() {
        return isgood;
    }

    public void setIsgood(String isgood) {
        this.isgood = isgood;
    }

    public String getIspic() {
        return ispic;
    }

    public void setIspic(String ispic) {
        this.ispic = ispic;
    }

    public String getIstop() {
        return istop;
    }

    public void setIstop(String istop) {
        this.istop = istop;
    }

    public String getIsqf() {
        return isqf;
    }

    public void setIsqf(String isqf) {
        this.isqf = isqf;
    }

    public String getIsmember() {
        return ismember;
    }

    public void setIsmember(String ismember) {
        this.ismember = ismember;
    }

    public String getIsurl() {
        return isurl;
    }

    public void setIsurl(String isurl) {
        this.isurl = isurl;
    }

    public String getTruetime() {
        return truetime;
    }

    public void setTruetime(String truetime) {
        this.truetime = truetime;
    }

    public String getLastdotim() {
        return lastdotim;
    }

    public void setLastdotim(String lastdotim) {
        this.lastdotim = lastdotim;
    }

    public String getHavehtml() {
        return havehtml;
    }

    public void setHavehtml(String havehtml) {
        this.havehtml = havehtml;
    }

    public String getGroupid() {
        return groupid;
    }

    public void setGroupid(String groupid) {
        this.groupid = groupid;
    }

    public String getUserfen() {
        return userfen;
    }

    public void setUserfen(String userfen) {
        this.userfen = userfen;
    }

    public String getTitlefont() {
        return titlefont;
    }

    public void setTitlefont(String titlefont) {
        this.titlefont = titlefont;
    }

    public String getTitleurl() {
        return titleurl;
    }

    public void setTitleurl(String titleurl) {
        this.titleurl = titleurl;
    }

    public String getStb() {
        return stb;
    }

    public void setStb(String stb) {
        this.stb = stb;
    }

    public String getFstb() {
        return fstb;
    }

    public void setFstb(String fstb) {
        this.fstb = fstb;
    }

    public String getRestb() {
        return restb;
    }

    public void setRestb(String restb) {
        this.restb = restb;
    }

    public String getKeyboard() {
        return keyboard;
    }

    public void setKeyboard(String keyboard) {
        this.keyboard = keyboard;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returned unparsed. A missing JSON value leaves this null, and the adapters' parseLong throws
     * on that.
     */
    public String getNewstime() {
        return newstime;
    }

    public void setNewstime(String newstime) {
        this.newstime = newstime;
    }

    /**
     * Returns null when the JSON had no titlepic. String.concat in the small-picture row throws
     * NullPointerException on that value.
     */
    public String getTitlepic() {
        return titlepic;
    }

    public void setTitlepic(String titlepic) {
        this.titlepic = titlepic;
    }

    public String getEckuid() {
        return eckuid;
    }

    public void setEckuid(String eckuid) {
        this.eckuid = eckuid;
    }

    public String getFtitle() {
        return ftitle;
    }

    public void setFtitle(String ftitle) {
        this.ftitle = ftitle;
    }

    public String getSmalltext() {
        return smalltext;
    }

    public void setSmalltext(String smalltext) {
        this.smalltext = smalltext;
    }

    public String getDiggtop() {
        return diggtop;
    }

    public void setDiggtop(String diggtop) {
        this.diggtop = diggtop;
    }

    @Override
    public String toString() {
        // Prints list_data through its own toString and shows a literal null when it is absent,
        // unlike getList_data, which never returns null. Every other field is wrapped in quotes,
        // so a null one appears as 'null'.
        return "NewsBean{" +
                "id='" + id + '\'' +
                ", classid='" + classid + '\'' +
                ", ttid='" + ttid + '\'' +
                ", onclick='" + onclick + '\'' +
                ", plnum='" + plnum + '\'' +
                ", totaldown='" + totaldown + '\'' +
                ", newspath='" + newspath + '\'' +
                ", filename='" + filename + '\'' +
                ", userid='" + userid + '\'' +
                ", username='" + username + '\'' +
                ", firsttitl='" + firsttitl + '\'' +
                ", isgood='" + isgood + '\'' +
                ", ispic='" + ispic + '\'' +
                ", istop='" + istop + '\'' +
                ", isqf='" + isqf + '\'' +
                ", ismember='" + ismember + '\'' +
                ", isurl='" + isurl + '\'' +
                ", truetime='" + truetime + '\'' +
                ", lastdotim='" + lastdotim + '\'' +
                ", havehtml='" + havehtml + '\'' +
                ", groupid='" + groupid + '\'' +
                ", userfen='" + userfen + '\'' +
                ", titlefont='" + titlefont + '\'' +
                ", titleurl='" + titleurl + '\'' +
                ", stb='" + stb + '\'' +
                ", fstb='" + fstb + '\'' +
                ", restb='" + restb + '\'' +
                ", keyboard='" + keyboard + '\'' +
                ", title='" + title + '\'' +
                ", newstime='" + newstime + '\'' +
                ", titlepic='" + titlepic + '\'' +
                ", eckuid='" + eckuid + '\'' +
                ", ftitle='" + ftitle + '\'' +
                ", smalltext='" + smalltext + '\'' +
                ", diggtop='" + diggtop + '\'' +
                ", list_data=" + list_data +
                '}';
    }
}
