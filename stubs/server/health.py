"""Health management: the daily punch card, the health self test and the health record
(ApiService.HealthApi)."""
import time

from server import EMPTY, NEED_TEST, STORE, fail, field, need_user, ok, route, seed

# health_tests: the self test's questions; health_advice and punch_grades: [lowest score, text],
# best first
seed("seed_health.json")
STORE.update(punch_cards={}, self_tests={})   # user id -> {day: card}; user id -> last self-test score

# A card keeps each answer as its points, which HealthDocActivity decodes: breakfast 10i (yes is 2),
# water and exercise 2r+2 (r stars), rest 3i+3, emotion 2i+3 and sleep 5i+5 (i the choice, 0 none).
POINTS = [lambda i: 10 * i, lambda r: 2 * r + 2, lambda r: 2 * r + 2,
          lambda i: 3 * i + 3, lambda i: 2 * i + 3, lambda i: 5 * i + 5]


def day(seconds):
    return time.strftime("%Y-%m-%d", time.localtime(seconds))


def first(table, score):
    return next(text for lowest, text in table if score >= lowest)


@route("health/healthTest")
def health_test(form, files):
    return ok([{"question": q} for q in STORE["health_tests"]])


@route("health/testSummarize")
def test_summarize(form, files):
    """Scores the answers (answer_<i>: the points of the chosen answer) and keeps the score."""
    user = need_user(form)
    score = sum(int(v) for k, v in form.items() if k.startswith("answer_"))
    STORE["self_tests"][user["id"]] = score
    return ok({"score": str(score), "suggestion": first(STORE["health_advice"], score)})


@route("health/punchCard")
def punch_card(form, files):
    """The day's card (a second one the same day replaces it); a self test must come first."""
    user = need_user(form)
    if user["id"] not in STORE["self_tests"]:
        fail(NEED_TEST, "打卡前请先完成健康自测")
    card = {"item_%d" % i: str(POINTS[i](int(field(form, "item_%d" % i)))) for i in range(6)}
    score = sum(int(v) for v in card.values())
    now = int(time.time())
    card.update(self_test_score=str(STORE["self_tests"][user["id"]]), punch_card_score=str(score),
                grade=first(STORE["punch_grades"], score), timestamp=now)
    STORE["punch_cards"].setdefault(user["id"], {})[day(now)] = card
    return ok(card, "打卡成功")


@route("health/healthFileTime")
def health_file_time(form, files):
    """The time of the user's last card, or now when there is none."""
    cards = STORE["punch_cards"].get(need_user(form)["id"], {})
    return ok(max((c["timestamp"] for c in cards.values()), default=int(time.time())))


@route("health/healthFile")
def health_file(form, files):
    """The card of a day (time: yyyy-MM-dd)."""
    card = STORE["punch_cards"].get(need_user(form)["id"], {}).get(field(form, "time"))
    if card is None:
        fail(EMPTY, "这一天没有打卡记录")
    return ok(card)
