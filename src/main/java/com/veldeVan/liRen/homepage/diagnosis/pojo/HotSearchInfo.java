/*
 * Serializable record of one hot-search entry, holding a search count, an id and a keyword as
 * strings, with getters only and a private constructor.
 */
package com.veldeVan.liRen.homepage.diagnosis.pojo;

import java.io.Serializable;

public class HotSearchInfo implements Serializable {

  private static final long serialVersionUID = 8145414290784367684L;
  private String count; // 搜索次数
  private String id;
  private String keyword; // 关键字

  private HotSearchInfo() {}

  @Override
  public String toString() {
    // A null field is printed as the word null between the quotes.
    return "{\"count\":\"" + count + "\", \"id\":\"" + id + "\", \"keyword\":\"" + keyword + "\"}";
  }

  public String getCount() {
    return count;
  }

  public String getId() {
    return id;
  }

  public String getKeyword() {
    return keyword;
  }
}
