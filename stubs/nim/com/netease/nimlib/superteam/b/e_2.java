// Stand-in for the NetEase NIM SDK's super-team quit request (superteam.b.e).
package com.netease.nimlib.superteam.b;

public class e_2 extends com.netease.nimlib.d.c.h.m_2 {
}
