/*
 * Empty value class with no fields or behaviour.
 */
package com.solroria.zhixiaosong.vo;

public class MemberVO {
}
