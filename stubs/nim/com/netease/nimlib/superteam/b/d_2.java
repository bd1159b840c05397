// Stand-in for the NetEase NIM SDK's super-team get-team-info request (superteam.b.d).
package com.netease.nimlib.superteam.b;

public class d_2 extends com.netease.nimlib.d.c.h.i_2 {
}
