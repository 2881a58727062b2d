"""Hospital information: its introduction, the visit notices and the questions asked most
(ApiService.NoticeApi)."""
from server import STORE, ok, route, seed

# hospital_summary: the introduction's paragraphs; the notices themselves are in seed.json
seed("seed_hospital.json")


def notices(kind):
    return [{k: n[k] for k in ("id", "title", "content")} for n in STORE["notices"] if n["kind"] == kind]


@route("advert/note")
def note(form, files):
    return ok(notices("note"))


@route("advert/faq")
def faq(form, files):
    return ok(notices("faq"))


@route("advert/hospitalSummary")
def hospital_summary(form, files):
    return ok([{"summary": s} for s in STORE["hospital_summary"]])
