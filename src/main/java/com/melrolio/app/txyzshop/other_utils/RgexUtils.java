package com.melrolio.app.txyzshop.other_utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @describe 正则表达式工具类
 */

public class RgexUtils {

    /**
     * 正则匹配子串
     * @param content 要匹配的  整段文本
     * @param rgex    正则表达式  例如我要在下面的文本 （以尖括号为包含范围）：  <img xxxxxxxx="xxxxxx"/> 匹配 xxxxxx
     *                则正则表达式为         <img style="width: 100px" src="(.*?)"/>         搜索多个自串的时候用 ()
     */
    public static List<String> getSubUtil(String content, String rgex){
        // The expression must contain at least one group, or group(1) throws
        // IndexOutOfBoundsException. An invalid expression throws PatternSyntaxException.
        Pattern pattern = Pattern.compile(rgex);   //编译正则表达式
        Matcher m = pattern.matcher(content);  //指定要匹配的字符串
        // Empty when nothing matches. An entry is null wherever group 1 took no part in that
        // match.
        List<String> imgList = new ArrayList<>();//存放每次匹配中第1组的内容
        //利用循环，找到所有的匹配
        while (m.find()) {//此处find（）每次被调用后，会偏移到下一个匹配
            imgList.add(m.group(1));//获取当前匹配的值
        }
        return imgList;
    }


    /**
     * 正则匹配子串
     * @param content 要匹配的  整段文本
     * @param rgex    正则表达式  例如我要在下面的文本 （以尖括号为包含范围）：  <img xxxxxxxx="xxxxxx"/> 匹配 xxxxxx
     *                则正则表达式为         <img style="width: 100px" src="(.*?)"/>         搜索多个自串的时候用 ()
     */
    public static String getSubUtilSimple(String content, String rgex){
        Pattern pattern = Pattern.compile(rgex); //编译正则表达式
        Matcher m = pattern.matcher(content);    //指定要匹配的字符串
        //此处find（）每次被调用后，会偏移到下一个匹配
        while (m.find()) {//匹配一次后就跳出循环
            return m.group(1);//返回第1组；该组未参与匹配时为null
        }
        // An empty string means no match at all, unlike the null above.
        return "";
    }


    private static void ApiTestMethod(){
    }
}
