/*
 * Holds six composable bodies that share one state holder, with the int given to the constructor
 * picking the body. The value type the state must hold depends on the index: an AppConfig for 1, a
 * Set for 4 and a Boolean for indexes above 4, and the casts fail otherwise. Indexes 0, 2 and 3
 * each build a StateSetter over the same state, with indexes 17, 18 and 19, and pass it with a
 * text style to X1_2.h.
 */
package app.ui.links;

import Q.X1_2;
import Q.m3_2;

import app.ui.StateSetter;

import com.garrenex.app.data.AppConfig;

import java.util.Set;

public final class SettingsDialogs implements O5.e_2 {
    public final int caseIndex;
    public final U.X_2 state;

    public SettingsDialogs(U.X_2 state, int i) {
        this.caseIndex = i;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0: {

                U.o_2 composer = (U.o_2) obj;
                // When the low two bits of the second argument equal 2 and x() returns true, only
                // N() runs and nothing is built.
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                } else {
                    composer.T(5004770);
                    Object remembered = composer.H();
                    // Only the U.k_2.a check decides here, so the StateSetter is built once and
                    // then reused from H() on later passes; the state is not compared.
                    if (remembered == U.k_2.a) {
                        remembered = new StateSetter(this.state, 17);
                        composer.e0(remembered);
                    }
                    O5.a_2 action = (O5.a_2) remembered;
                    composer.p(false);
                    X1_2.h(action, null, false, null, null, null, TextStyles.textStyle41, composer, 805306374, 510);
                }
                return B5.p_2.a;
            }
            case 1: {

                U.o_2 composer = (U.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                } else {

                    U.U0_2 appConfig = this.state;

                    // The message is one fixed sentence joined with one of two endings. When l0
                    // returns false for latestAndroidVersion, the ending built by E0.b_2.l carries
                    // that version text; otherwise a fixed ending without it is used.
                    String message = g1.a_2.m("이 버전(1.1)은 더 이상 지원되지 않습니다.", !X5.h_2.l0(((AppConfig) appConfig.getValue()).getLatestAndroidVersion()) ? E0.b_2.l(" 최신 버전 ", ((AppConfig) appConfig.getValue()).getLatestAndroidVersion(), "으로 업데이트해 주세요.") : " 최신 버전으로 업데이트해 주세요.");

                    m3_2.b(message, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return B5.p_2.a;
            }
            case 2: {

                U.o_2 composer = (U.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                } else {
                    composer.T(5004770);
                    Object remembered = composer.H();
                    if (remembered == U.k_2.a) {
                        remembered = new StateSetter(this.state, 18);
                        composer.e0(remembered);
                    }
                    O5.a_2 action = (O5.a_2) remembered;
                    composer.p(false);
                    X1_2.h(action, null, false, null, null, null, TextStyles.textStyle45, composer, 805306374, 510);
                }
                return B5.p_2.a;
            }
            case 3: {

                U.o_2 composer = (U.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                } else {
                    composer.T(5004770);
                    Object remembered = composer.H();
                    if (remembered == U.k_2.a) {
                        remembered = new StateSetter(this.state, 19);
                        composer.e0(remembered);
                    }
                    O5.a_2 action = (O5.a_2) remembered;
                    composer.p(false);
                    X1_2.h(action, null, false, null, null, null, TextStyles.textStyle48, composer, 805306374, 510);
                }
                return B5.p_2.a;
            }
            case 4: {

                U.o_2 composer = (U.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                } else {
                    U.X_2 selection = this.state;
                    // The text starts with the set's size, so a selection of 3 entries gives text
                    // that begins with "3".
                    m3_2.b(((Set) selection.getValue()).size() + "개를 삭제할까요?", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 131070);
                }
                return B5.p_2.a;
            }
            default: {

                U.o_2 composer = (U.o_2) obj;
                if ((((Number) obj2).intValue() & 3) == 2 && composer.x()) {
                    composer.N();
                } else {
                    // A null Boolean passes the cast, so this body accepts a state holding null as
                    // well as true or false.
                    Q.d0_2.a.a((Boolean) this.state.getValue(), null, composer, 0);
                }
                return B5.p_2.a;
            }
        }
    }
}
